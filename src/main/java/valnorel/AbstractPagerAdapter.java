/*
 * Abstract subclass of PagerAdapterBase that declares no members of its own.
 */
package valnorel;

public abstract class AbstractPagerAdapter extends PagerAdapterBase
{
}
