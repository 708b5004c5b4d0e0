/*
 * Chooses which listener a ContainerLoadDispatcher installs on its holder.
 */
package valnorel;

public enum FreshnessPolicy
{
  PREFER_NON_DEFAULT, PREFER_FRESH;

  private FreshnessPolicy()
  {
  }
}
