/*
 * Lists three container modes: none, container, and container with debug.
 */
package valnorel;

enum ContainerMode {
    NONE,
    CONTAINER,
    CONTAINER_DEBUG
}
