/*
 * Parcelable creator that restores a FragmentState from a parcel and allocates FragmentState
 * arrays of a requested size.
 */
package valnorel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentState;

public final class FragmentStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new FragmentState(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new FragmentState[size];
  }
}
