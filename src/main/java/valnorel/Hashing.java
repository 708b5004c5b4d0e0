/*
 * The same empty alias of Internal as HashUtils, under another name.
 */
package valnorel;

/**
 * The shared UTF-8 and hashing helpers of Internal under the name some messages use.
 */
final class Hashing extends Internal {
    private Hashing() {
    }
}
