/*
 * Logger that writes to Android's Log under one fixed tag, filtered by a level that starts at
 * WARNING and has no setter here. Each method logs only when the current level's ordinal is no
 * greater than the ordinal of the method's own level. Lowering the level's ordinal therefore lets
 * more methods through; raising it silences more of them.
 */
package valnorel;

import android.util.Log;

class GtmLogger implements Logger
{
  private LogLevel level = LogLevel.WARNING;

  public final void error(String message)
  {
    if (this.level.ordinal() <= LogLevel.ERROR.ordinal())
      Log.e("GoogleTagManager", message);
  }

  public final void warn(String message)
  {
    if (this.level.ordinal() <= LogLevel.WARNING.ordinal())
      Log.w("GoogleTagManager", message);
  }

  public final void warnWithThrowable(String message, Throwable throwable)
  {
    if (this.level.ordinal() <= LogLevel.WARNING.ordinal())
      Log.w("GoogleTagManager", message, throwable);
  }

  public final void info(String message)
  {
    if (this.level.ordinal() <= LogLevel.INFO.ordinal())
      Log.i("GoogleTagManager", message);
  }

  public final void debug(String message)
  {
    if (this.level.ordinal() <= LogLevel.DEBUG.ordinal())
      Log.d("GoogleTagManager", message);
  }

  public final void verbose(String message)
  {
    if (this.level.ordinal() <= LogLevel.VERBOSE.ordinal())
      Log.v("GoogleTagManager", message);
  }

  public final LogLevel getLevel()
  {
    return this.level;
  }
}
