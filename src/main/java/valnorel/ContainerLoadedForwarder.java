/*
 * Turns a dispatcher delivery into ContainerWaiter.setContainer, which releases the waiter's
 * semaphore.
 */
package valnorel;

final class ContainerLoadedForwarder implements ContainerAvailableListener
{
  ContainerWaiter waiter;

  public final void onContainerAvailable(ContainerHolder containerHolder)
  {
    this.waiter.setContainer(containerHolder);
  }
}
