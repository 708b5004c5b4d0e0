/*
 * Holds a fixed priority, order and cost with a changeable value. setValue ignores null and
 * whitespace-only strings, so setValue("  ") keeps the earlier value.
 */
package valnorel;

import android.text.TextUtils;

class ResourceEntry
{
  private final long priority;
  private final long order;
  private final long cost;
  private String value;

  final long getPriority()
  {
    return this.priority;
  }

  final long getCost()
  {
    return this.cost;
  }

  ResourceEntry(long priority, long order, long cost)
  {
    this.priority = priority;
    this.order = order;
    this.cost = cost;
  }

  final String getValue()
  {
    return this.value;
  }

  final void setValue(String value)
  {
    if ((value != null) && (!TextUtils.isEmpty(value.trim())))
      this.value = value;
  }
}
