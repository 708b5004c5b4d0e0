/*
 * Callback that receives a ContainerHolder once a dispatcher delivers it.
 */
package valnorel;

public abstract interface ContainerAvailableListener
{
  public abstract void onContainerAvailable(ContainerHolder containerHolder);
}
