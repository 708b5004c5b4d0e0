/*
 * Delivers a ContainerHolder once per dispatcher to every ContainerAvailableListener waiting under
 * a container key. The constructor installs a listener on the holder chosen by the
 * FreshnessPolicy. That listener, or an expiry timer task, calls deliver. Pending listeners live
 * in a static map shared by all dispatchers and guarded by the class lock. Listeners that
 * different dispatchers register under the same key are therefore delivered together by whichever
 * dispatcher delivers first.
 */
package valnorel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class  ContainerLoadDispatcher {
	  /**
	   * Maps each key to its waiting listeners; an entry exists from the first addListener for
	   * that key until a deliver removes it.
	   */
	  private static final Map<String, List<ContainerAvailableListener>> pendingLoads = new HashMap();
	  /**
	   * Set by the first deliver so later calls from the listener or the timer do nothing; read
	   * and written under this instance's monitor.
	   */
	  private boolean delivered;
	  private String containerKey;
	  /**
	   * Volatile because the expiry timer thread reads it to deliver the holder as it stands.
	   */
	  volatile ContainerHolder container;

  /**
   * Watches the holder with the listener the policy names: PREFER_FRESH waits for a freshly
   * updated container, PREFER_NON_DEFAULT takes the first load.
   */
  ContainerLoadDispatcher(String containerKey, ContainerHolder containerHolder, FreshnessPolicy policy)
  {
    this.containerKey = containerKey;
    this.container = containerHolder;
    if (policy == FreshnessPolicy.PREFER_FRESH)
    {
      FreshnessContainerListener listener = new FreshnessContainerListener();
      listener.dispatcher = this;
      containerHolder.listener = listener;
    }
    else
    {
      DefaultContainerListener listener = new DefaultContainerListener();
      listener.dispatcher = this;
      containerHolder.listener = listener;
    }
  }

  /**
   * Adds a listener for the next delivery under this dispatcher's key.
   */
  final void addListener(ContainerAvailableListener listener)
  {
    // The map is static and shared by every instance, so it is guarded by the class lock rather
    // than by this instance.
    synchronized (ContainerLoadDispatcher.class)
    {
      List<ContainerAvailableListener> listeners = pendingLoads.get(this.containerKey);
      if (listeners == null)
      {
        listeners = new ArrayList();
        pendingLoads.put(this.containerKey, listeners);
      }
      listeners.add(listener);
    }
  }

	  
  /**
   * Only the map removal takes the class lock; listeners are called afterwards, still under this
   * instance's monitor.
   */
  final synchronized void deliver(ContainerHolder containerHolder)
  {
    if (!this.delivered)
    {
        List<ContainerAvailableListener> listeners;
      synchronized (ContainerLoadDispatcher.class)
      {
        listeners = pendingLoads.remove(this.containerKey);
      }
      if (listeners != null)
      {
        Iterator<ContainerAvailableListener> iterator = listeners.iterator();
        while (iterator.hasNext())
        {
          ContainerAvailableListener listener = iterator.next();
          listener.onContainerAvailable(containerHolder);
        }
      }
      // Set even when no listeners were waiting, so a delivery to an empty map still uses up this
      // dispatcher's single delivery.
      this.delivered = true;
    }
  }
}
