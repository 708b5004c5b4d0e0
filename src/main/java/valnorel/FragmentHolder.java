/*
 * Holds a fragment's arguments, class, tag and instance, each read through a static accessor that
 * takes the holder as its first argument.
 */
package valnorel;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class FragmentHolder
{
  private Bundle arguments;
  private Fragment fragment;
  private Class<?> fragmentClass;
  private String tag;

  public static Bundle getArguments(FragmentHolder holder)
  {
    return holder.arguments;
  }

  public static Fragment getFragment(FragmentHolder holder)
  {
    return holder.fragment;
  }

  public static Class getFragmentClass(FragmentHolder holder)
  {
    return holder.fragmentClass;
  }

  public static String getTag(FragmentHolder holder)
  {
    return holder.tag;
  }

  /**
   * Only the fragment has a setter. It returns the same fragment so a caller can store and use it
   * in one expression.
   */
  public static Fragment setFragment(FragmentHolder holder, Fragment fragment)
  {
    holder.fragment = fragment;
    return fragment;
  }
}
