package valnorel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Hands a container to listeners waiting on this key, at most once per dispatcher.
 */
public class  ContainerLoadDispatcher {
	  /**
	   * Shared by all instances, so it is read and changed only under the class lock.
	   */
	  private static final Map<String, List<ContainerAvailableListener>> pendingLoads = new HashMap();
	  private boolean delivered;
	  private String containerKey;
	  volatile ContainerHolder container;

	  
  final synchronized void deliver(ContainerHolder containerHolder)
  {
    if (!this.delivered)
    {
        List listeners;
      synchronized (ContainerLoadDispatcher.class)
      {
        // Removing the list means another dispatcher with the same key finds none left.
        listeners = (List)pendingLoads.remove(this.containerKey);
      }
      if (listeners != null)
      {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext())
        {
          ContainerAvailableListener listener = (ContainerAvailableListener)iterator.next();
          listener.onContainerAvailable(containerHolder);
        }
      }
      // Later calls from the timer or listeners then do nothing.
      this.delivered = true;
    }
  }
}
