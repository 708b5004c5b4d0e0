/*
 * Thin wrapper over a support FragmentManager. beginTransaction wraps each new transaction in a
 * FragmentTransactionCompat, and the other two methods return the manager's own results unchanged.
 */
package valnorel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Passes the calls of TabFragmentPagerAdapter on to the support library's fragment manager.
 */
public final class FragmentManagerCompat
{
  private final FragmentManager fragmentManager;

  public FragmentManagerCompat(FragmentManager fragmentManager)
  {
    this.fragmentManager = fragmentManager;
  }

  public final FragmentTransactionCompat beginTransaction()
  {
    return new FragmentTransactionCompat(this.fragmentManager.beginTransaction());
  }

  public final Fragment findFragmentByTag(String tag)
  {
    return this.fragmentManager.findFragmentByTag(tag);
  }

  public final boolean executePendingTransactions()
  {
    // Runs queued transactions now and reports whether any were pending.
    return this.fragmentManager.executePendingTransactions();
  }
}
