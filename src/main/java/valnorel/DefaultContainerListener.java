/*
 * Listener installed for PREFER_NON_DEFAULT. It delivers on every load from any source, and on a
 * refresh only when the source is NETWORK; the dispatcher ignores repeat calls.
 */
package valnorel;

class DefaultContainerListener implements ContainerListener
{
  ContainerLoadDispatcher dispatcher;

  public final void onContainerLoaded(ContainerHolder containerHolder, ContainerSource containerSource)
  {
    this.dispatcher.deliver(containerHolder);
  }

  public final void onContainerRefreshed(ContainerHolder containerHolder, ContainerSource containerSource)
  {
    if (containerSource == ContainerSource.NETWORK)
      this.dispatcher.deliver(containerHolder);
  }
}
