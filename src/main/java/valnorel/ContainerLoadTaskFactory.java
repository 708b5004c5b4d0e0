/*
 * Builds the network load task that a delayed loader schedules, bound to the server URL settings
 * it is given.
 */
package valnorel;

interface ContainerLoadTaskFactory {
    /**
     * Called on every loadAfterDelay, so each scheduled load gets a new task.
     */
    ContainerLoadTask create(ServerUrlProvider settings);
}
