/*
 * Runnable that creates the host's referrer sink through the factory on first use, then passes the
 * sink the timestamp and referrer.
 */
package valnorel;

class ReferrerLoadTask implements Runnable {
  String referrer;
  long timestamp;
  ReferrerHost host;
  TaskExecutor executor;

  public void run()
  {
    if (this.host.referrerSink == null)
    {
      ReferrerSinkFactory factory = ReferrerSinkFactory.getInstance();
      factory.setup(this.host.mContext, this.executor);
      this.host.referrerSink =  factory.create();
    }
    this.host.referrerSink.onReferrer(this.timestamp, this.referrer);
  }
}
