/*
 * Callback that receives a loaded ContainerResource through onLoaded.
 */
package valnorel;

interface  ContainerLoadCallback {
	public void onLoaded(ContainerResource resource);
}
