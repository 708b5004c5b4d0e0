/*
 * Wraps a ContainerHolder as a ContainerHandle; only its private constructor can create it.
 */
package valnorel;

class ContainerReferenceOne implements ContainerHandle {
	private final ContainerHolder container;

	private ContainerReferenceOne(ContainerHolder containerHolder) {
		this.container = containerHolder;
	}
}
