package valnorel;

/**
 * Clock backed by the system wall clock, in milliseconds since the epoch.
 */
class SystemClock2 implements Clock
{
  public final long currentTimeMillis()
  {
    return System.currentTimeMillis();
  }
}
