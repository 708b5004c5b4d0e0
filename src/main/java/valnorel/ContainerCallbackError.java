/*
 * Reasons that a network or saved container load reports through its callback's onError.
 */
package valnorel;

/**
 * Why a load gave no result: nothing there (no saved container, no network), a read failure, or a
 * bad server answer.
 */
enum ContainerCallbackError {
    NOT_AVAILABLE, IO_ERROR, SERVER_ERROR;
}
