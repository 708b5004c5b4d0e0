/*
 * Waits on its own thread for a given time, then opens the main activity from the splash screen
 * and closes the splash.
 */
package valnorel;

import android.content.Intent;

import com.valnorel.android.ui.SplashScreen;

public class SplashDelayThread extends Thread
{
  final int durationMs;
  final SplashScreen splashScreen;

  public SplashDelayThread(SplashScreen screen, int duration)
  {
    this.splashScreen = screen;
    this.durationMs = duration;
  }

  @Override
  public void run()
  {
    int elapsed = 0;
    try
    {
      // Sleeps in 100 ms steps, so the wait rounds up: 250 gives three sleeps (300 ms), and 0 or
      // less gives no sleep.
      for (; elapsed < this.durationMs; elapsed += 100)
        Thread.sleep(100L);
    }
    catch (InterruptedException e)
    {
      return;
    }
    finally
    {
      // The main screen opens once the wait ends, also when interrupted
      Intent intent = new Intent(this.splashScreen.getApplicationContext(), AppConstants.mainActivityClass);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.splashScreen.startActivity(intent);
      this.splashScreen.finish();
    }
  }
}
