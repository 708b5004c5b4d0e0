/*
 * Creates each network load task from its owner's context and container id. owner must be set
 * before the first create call.
 */
package valnorel;

class DelayedLoadTaskFactory implements ContainerLoadTaskFactory {
    DelayedContainerLoader owner;

    @Override
    public final ContainerLoadTask create(ServerUrlProvider settings) {
        // Reads the owner's context and containerId each time a task is created.
        return new ContainerLoadTask(owner.mContext, owner.containerId, settings);
    }
}
