/*
 * Three-method listener interface, generic in the result type T, for one load.
 */
package valnorel;

/**
 * Told the result of one load, or its error, and then that the load has finished.
 */
interface Callback<T> {
    void onResult(T result);

    void onFinished();

    void onError(ContainerCallbackError error);
}
