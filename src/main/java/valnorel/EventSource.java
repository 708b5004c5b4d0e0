package valnorel;

/**
 * Marker interface for the source an event macro reads; it declares no members.
 */
interface EventSource {

}
