/*
 * Adds no behaviour of its own; the constructor only passes id to MacroParent.
 */
package valnorel;

/**
 * Base of the predicate macros that compare their two arguments as numbers.
 */
abstract class ComparisonMacroBase extends MacroParent {
    public ComparisonMacroBase(String id) {
        super(id);
    }
}
