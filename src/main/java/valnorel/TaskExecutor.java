/*
 * Runs a Runnable; ReferrerLoadTask passes one to the referrer sink factory.
 */
package valnorel;

interface TaskExecutor {
	public abstract void execute(Runnable task);
}
