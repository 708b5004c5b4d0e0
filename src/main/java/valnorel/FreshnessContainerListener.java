/*
 * Listener installed for PREFER_FRESH. A load is delivered when it came from the network, or when
 * the dispatcher's own holder reports an update time later than lastFetchTime. A refresh is
 * delivered only when it came from the network.
 */
package valnorel;

class FreshnessContainerListener implements ContainerListener
{
  ContainerLoadDispatcher dispatcher;
  private long lastFetchTime;

  public final void onContainerLoaded(ContainerHolder containerHolder, ContainerSource containerSource)
  {
    if ((containerSource == ContainerSource.NETWORK) || (this.lastFetchTime < this.dispatcher.container.getLastUpdateTime()))
      this.dispatcher.deliver(containerHolder);
  }

  public final void onContainerRefreshed(ContainerHolder containerHolder, ContainerSource containerSource)
  {
    if (containerSource == ContainerSource.NETWORK)
      this.dispatcher.deliver(containerHolder);
  }
}
