package valnorel;

import java.util.TimerTask;

/**
 * On expiry, delivers the dispatcher's current container; does nothing once already delivered.
 */
class ExpiryTimerTask extends TimerTask
{
	  ContainerLoadDispatcher dispatcher;
  public void run()
  {
    GtmLog.info("Timer expired.");
    this.dispatcher.deliver(this.dispatcher.container);
  }
}
