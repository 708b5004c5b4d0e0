/*
 * Defines a function under the REGEX type name and holds the ignore-case parameter key.
 */
package valnorel;

class RegexFunction extends MacroParent {
    private static final String ID = FunctionType.REGEX.toString();
    private static final String IGNORE_CASE = MacroParam.IGNORE_CASE.toString();

    public RegexFunction() {
        super(ID);
    }
}
