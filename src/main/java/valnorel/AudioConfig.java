/*
 * Holds audio tuning values. The constructor picks the stream type by Android version and sets
 * both gain limits.
 */
package valnorel;

import android.os.Build;

public class AudioConfig
{
  public int bufferSize = 512;
  public boolean enabled;
  public int echoCancelLevel = 13;
  public int frameDurationMs = 20;
  public int maxDelayMs = 800;
  public int maxGain;
  public int maxVolume = 999;
  public int minDelayMs = 300;
  public int minGain;
  public int minVolume = 0;
  public int queueSize = 256;
  public int sampleRate = 8000;
  public int streamType;

  public AudioConfig()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      this.streamType = 7;
    else
      this.streamType = 1;
    this.minGain = -16;
    this.maxGain = -16;
    this.enabled = false;
  }

  // Samples in one frame
  public int getFrameSamples()
  {
    // With the defaults, 8000 * 20 = 160000, then / 1000 gives 160 samples. Multiplying first
    // keeps integer division from dropping the fraction of a millisecond's samples.
    return this.sampleRate * this.frameDurationMs / 1000;
  }
}
