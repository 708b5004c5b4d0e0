/*
 * Declares only abstract methods, so a subclass supplies all the behaviour. The Object returned by
 * instantiateItem is the kind of value that isViewFromObject, destroyItem and setPrimaryItem take.
 */
package valnorel;

import android.view.View;
import android.view.ViewGroup;

/**
 * The page callbacks a pager makes on its adapter. destroyItem, setPrimaryItem and finishUpdate
 * take no container, unlike the platform adapter's.
 */
public abstract class PagerAdapterBase
{
  public abstract boolean isViewFromObject(View view, Object object);

  public abstract Object instantiateItem(ViewGroup container, int position);

  public abstract void destroyItem(Object object);

  public abstract void setPrimaryItem(Object object);

  public abstract void finishUpdate();
}
