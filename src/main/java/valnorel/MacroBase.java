/*
 * Base for macros: holds a function id and the set of argument names passed to the constructor.
 * Because the names go into a set, duplicate names collapse into one entry.
 */
package valnorel;

import java.util.HashSet;
import java.util.Set;

abstract class MacroBase
{
  private final String id;
  private final Set<String> argNames;

  public final String getId()
  {
    return this.id;
  }

  public MacroBase(String id, String... argNames)
  {
    this.id = id;
    this.argNames = new HashSet(argNames.length);
    for (String str : argNames)
      this.argNames.add(str);
  }
}
