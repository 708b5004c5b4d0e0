package valnorel;

import com.videofon.android.app.R;

/**
 * Attribute sets read by the app's own views.
 */
public final class Styleables
{
  /** Index 0 is direction, index 1 is ratio. */
  public static final int[] ProportionalLayout = R.styleable.ProportionalLayout;
}
