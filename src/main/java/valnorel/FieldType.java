/*
 * Single-constant enum; MESSAGE is the only type a GeneratedExtension can carry.
 */
package valnorel;

/**
 * Type of an extension's value; the extensions here are all messages.
 */
public enum FieldType {
    MESSAGE
}
