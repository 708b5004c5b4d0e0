package valnorel;

import java.util.concurrent.Semaphore;

class ContainerWaiter implements ContainerHolderMarker
{
  private Semaphore semaphore;
  private volatile ContainerHolder container;

  private ContainerWaiter()
  {
    // Zero permits: an acquire blocks until setContainer runs.
    this.semaphore = new Semaphore(0);
  }

  public final void setContainer(ContainerHolder containerHolder)
  {
    // Stored before the release, so a thread that acquires sees this value.
    this.container = containerHolder;
    this.semaphore.release();
  }
}
