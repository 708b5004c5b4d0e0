/*
 * Forwards attach, add and detach to one support FragmentTransaction and returns this, so a caller
 * can chain a whole change and end it with commitAllowingStateLoss.
 */
package valnorel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * One support library transaction, as FragmentManagerCompat.beginTransaction hands it out.
 */
public final class FragmentTransactionCompat
{
  private final FragmentTransaction transaction;

  FragmentTransactionCompat(FragmentTransaction transaction)
  {
    this.transaction = transaction;
  }

  public final FragmentTransactionCompat attach(Fragment fragment)
  {
    this.transaction.attach(fragment);
    return this;
  }

  /**
   * The tag given here is what FragmentManagerCompat.findFragmentByTag later matches on.
   */
  public final FragmentTransactionCompat add(int containerViewId, Fragment fragment, String tag)
  {
    this.transaction.add(containerViewId, fragment, tag);
    return this;
  }

  /**
   * Detach keeps the fragment in the manager but tears down its view; attach brings the view back.
   */
  public final FragmentTransactionCompat detach(Fragment fragment)
  {
    this.transaction.detach(fragment);
    return this;
  }

  public final int commitAllowingStateLoss()
  {
    return this.transaction.commitAllowingStateLoss();
  }
}
