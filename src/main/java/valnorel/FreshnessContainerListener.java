package valnorel;

class FreshnessContainerListener implements ContainerListener
{
  ContainerLoadDispatcher loader;
  private long lastFetchTime;

  public final void onContainerLoaded(ContainerHolder containerHolder, ContainerSource containerSource)
  {
    // Network loads always deliver; saved ones only if updated after lastFetchTime. E.g. fetch
    // 1000, update 900 waits.
    if ((containerSource == ContainerSource.NETWORK) || (this.lastFetchTime < this.loader.container.getLastUpdateTime()))
      this.loader.deliver(containerHolder);
  }

  public final void onContainerRefreshed(ContainerHolder containerHolder, ContainerSource containerSource)
  {
    if (containerSource == ContainerSource.NETWORK)
      this.loader.deliver(containerHolder);
  }
}
