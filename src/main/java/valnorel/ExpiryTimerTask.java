package valnorel;

import java.util.TimerTask;

/**
 * On expiry, delivers the loader's current container; does nothing once already delivered.
 */
class ExpiryTimerTask extends TimerTask
{
	  ContainerLoadDispatcher loader;
  public void run()
  {
    GtmLog.info("Timer expired.");
    this.loader.deliver(this.loader.container);
  }
}
