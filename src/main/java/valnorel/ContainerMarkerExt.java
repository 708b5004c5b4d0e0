/*
 * Empty marker interface with no members.
 */
package valnorel;

public abstract interface ContainerMarkerExt {
	
}
