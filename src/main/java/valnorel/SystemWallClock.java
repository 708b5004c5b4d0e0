/*
 * Clock that reads System.currentTimeMillis on every call, without caching.
 */
package valnorel;

/**
 * Clock backed by the system wall clock, in milliseconds since the epoch.
 */
class SystemWallClock implements Clock
{
  public final long currentTimeMillis()
  {
    return System.currentTimeMillis();
  }
}
