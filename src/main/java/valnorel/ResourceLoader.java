/*
 * Package-private interface declaring no members; implementers owe nothing to it.
 */
package valnorel;

interface ResourceLoader {

}
