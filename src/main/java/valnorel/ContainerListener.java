/*
 * Notified when a holder is first loaded and again when it is refreshed, each time with the source
 * that supplied it.
 */
package valnorel;

public abstract interface ContainerListener
{
	public abstract void onContainerLoaded(ContainerHolder containerHolder, ContainerSource containerSource);

	public abstract void onContainerRefreshed(ContainerHolder containerHolder, ContainerSource containerSource);
}
