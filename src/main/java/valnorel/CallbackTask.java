/*
 * Wraps a loader and one resource as a Runnable; running it hands that resource to the loader's
 * handleResource.
 */
package valnorel;

class CallbackTask implements Runnable {
    final ContainerLoader target;
    final ContainerResource request;

    CallbackTask(ContainerLoader target, ContainerResource request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public void run() {
        target.handleResource(request);
    }
}
