/*
 * Reasons a container load failed; the saved and network callbacks map their errors onto these.
 */
package valnorel;

public enum ContainerErrorType
{
	NO_SAVED_CONTAINER, IO_ERROR, NO_NETWORK, NETWORK_ERROR, SERVER_ERROR, UNKNOWN_ERROR;

	private ContainerErrorType()
	{
	}
}
