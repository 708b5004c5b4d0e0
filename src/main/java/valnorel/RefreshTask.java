/*
 * Runnable that calls refresh on its target, which must be assigned before run.
 */
package valnorel;

class RefreshTask implements Runnable {
    ContainerLoader target;

    @Override
    public void run() {
        target.refresh();
    }
}
