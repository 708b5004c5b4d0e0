/*
 * SyncLock implementation holding one private static lock object shared by all instances.
 */
package valnorel;

class SyncLockHolder implements SyncLock {
	private static final Object lock = new Object();
}
