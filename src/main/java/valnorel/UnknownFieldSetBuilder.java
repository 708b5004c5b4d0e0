/*
 * ByteStringOutput subclass that adds only a package-private constructor.
 */
package valnorel;

/**
 * Collects unknown fields during a parse; build() gives them as an UnknownFieldSet.
 */
public class UnknownFieldSetBuilder extends ByteStringOutput {
    UnknownFieldSetBuilder() {
    }
}
