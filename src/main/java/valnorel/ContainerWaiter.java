package valnorel;

import java.util.Timer;
import java.util.concurrent.Semaphore;

class ContainerWaiter implements ContainerHolderMarker
{
  private Semaphore semaphore;
  private volatile ContainerHolder container;
  private Timer timer;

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

  /**
   * Registers a new waiter with the dispatcher. After the timeout the holder is delivered as it
   * is.
   */
  static ContainerWaiter create(ContainerLoadDispatcher dispatcher, long timeoutInMills)
  {
    ContainerWaiter waiter = new ContainerWaiter();
    ContainerLoadedForwarder forwarder = new ContainerLoadedForwarder();
    forwarder.waiter = waiter;
    dispatcher.addListener(forwarder);
    waiter.timer = new Timer(true);
    ExpiryTimerTask expiry = new ExpiryTimerTask();
    expiry.dispatcher = dispatcher;
    waiter.timer.schedule(expiry, timeoutInMills);
    return waiter;
  }

  /**
   * Blocks until a container is delivered.
   */
  final ContainerHolder await()
    throws InterruptedException
  {
    this.semaphore.acquire();
    this.timer.cancel();
    return this.container;
  }
}
