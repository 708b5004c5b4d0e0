/*
 * Wraps a ContainerHolder as a ContainerHandle; only its private constructor can create it.
 */
package valnorel;

class ContainerReferenceTwo implements ContainerHandle {
	private final ContainerHolder container;

	private ContainerReferenceTwo(ContainerHolder containerHolder) {
		this.container = containerHolder;
	}
}
