/*
 * Pages fragments into a pager container. Each page's fragment stays registered with the fragment
 * manager under a tag built from the container id and the position. instantiateItem and
 * destroyItem only queue steps on one shared transaction, which is begun on first need.
 * finishUpdate commits that transaction and runs it at once. setPrimaryItem tracks the one
 * fragment whose menu and user-visible hint are on.
 */
package valnorel;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class TabFragmentPagerAdapter extends PagerAdapterBase
{
  private Fragment currentPrimaryItem = null;
  private FragmentTransactionCompat currentTransaction = null;
  private final FragmentManagerCompat fragmentManager;

  public TabFragmentPagerAdapter(FragmentManagerCompat fragmentManager)
  {
    this.fragmentManager = fragmentManager;
  }

  // Tag under which a page fragment is registered with the fragment manager
  private static String makeFragmentName(int viewId, long itemId)
  {
    // For example, container id 5 and position 2 give android:switcher:5:2. Since the item id is
    // the position, a page that moves to another position finds a different tag.
    return "android:switcher:" + viewId + ":" + itemId;
  }

  public abstract Fragment getItem(int position);

  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    return ((Fragment)object).getView() == view;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    if (this.currentTransaction == null)
      this.currentTransaction = this.fragmentManager.beginTransaction();
    long itemId = position;
    String name = makeFragmentName(container.getId(), itemId);
    Fragment fragment = this.fragmentManager.findFragmentByTag(name);
    if (fragment != null)
    {
      // A fragment found by tag was only detached by destroyItem, so attaching it again reuses it
      // instead of calling getItem.
      this.currentTransaction.attach(fragment);
    }
    else
    {
      fragment = getItem(position);
      this.currentTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
    }
    // Pages other than the current primary start with menu and visibility off; setPrimaryItem
    // turns them on.
    if (fragment != this.currentPrimaryItem)
    {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }
    return fragment;
  }

  @Override
  public final void destroyItem(Object object)
  {
    if (this.currentTransaction == null)
      this.currentTransaction = this.fragmentManager.beginTransaction();
    this.currentTransaction.detach((Fragment)object);
  }

  @Override
  public final void setPrimaryItem(Object object)
  {
    Fragment fragment = (Fragment)object;
    if (fragment != this.currentPrimaryItem)
    {
      if (this.currentPrimaryItem != null)
      {
        this.currentPrimaryItem.setMenuVisibility(false);
        this.currentPrimaryItem.setUserVisibleHint(false);
      }
      if (fragment != null)
      {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      this.currentPrimaryItem = fragment;
    }
  }

  @Override
  public final void finishUpdate()
  {
    if (this.currentTransaction != null)
    {
      // The transaction is cleared before executePendingTransactions runs the queued steps now
      // instead of later.
      this.currentTransaction.commitAllowingStateLoss();
      this.currentTransaction = null;
      this.fragmentManager.executePendingTransactions();
    }
  }
}
