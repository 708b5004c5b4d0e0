/*
 * Where a container came from: saved storage or the network.
 */
package valnorel;

public enum ContainerSource
{
	SAVED, NETWORK;

	private ContainerSource()
	{
	}
}
