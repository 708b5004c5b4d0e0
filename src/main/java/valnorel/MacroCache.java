/*
 * Holds macro state: a concurrent map from MacroKey to a count, a value map, a lock and a stack of
 * scope maps. addMacro registers a key with a count of zero, replacing any count the key already
 * had.
 */
package valnorel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class MacroCache {

	public static final Object sentinel = new Object();
	private final ConcurrentHashMap<MacroKey, Integer> macroCounts ;
	private final Map<Object, Object> valueMap;
	private final ReentrantLock lock;
	private final LinkedList<Map<Object, Object>> scopeStack;

	 MacroCache()
	  {
	    this.macroCounts = new ConcurrentHashMap();
	    this.valueMap = new HashMap();
	    this.lock = new ReentrantLock();
	    this.scopeStack = new LinkedList();
	  }
	 final void addMacro(MacroKey key)
	  {
	    this.macroCounts.put(key, Integer.valueOf(0));
	  }
}
