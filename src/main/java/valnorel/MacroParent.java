/*
 * Passes the id, then the MacroParam names ARG0 and ARG1 read once at class load, to MacroBase in
 * that order.
 */
package valnorel;

/**
 * Base of the two-argument predicate macros; ARG0 and ARG1 are in their argument-name set.
 */
abstract class MacroParent extends MacroBase {
    private static final String ARG0 = MacroParam.ARG0.toString();
    private static final String ARG1 = MacroParam.ARG1.toString();

    public MacroParent(String id) {
        super(id, ARG0, ARG1);
    }
}
