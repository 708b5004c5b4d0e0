/*
 * Callback told when connectivity changes, with the new state as a boolean.
 */
package valnorel;

interface ConnectivityListener {
	  public void onConnectivityChanged(boolean state);
}
