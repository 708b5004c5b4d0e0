/*
 * Parcelable creator for FragmentTabHost.SavedState. It builds each instance through the
 * two-argument constructor with a byte 0, and makes typed arrays sized on request.
 */
package valnorel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

public final class FragmentTabHostSavedStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new FragmentTabHost.SavedState(parcel, (byte) 0);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new FragmentTabHost.SavedState[size];
  }
}
