/*
 * ResourceLoader implementation with no members of its own.
 */
package valnorel;

class ResourceLoaderImpl implements ResourceLoader{

}
