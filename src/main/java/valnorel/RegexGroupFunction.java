/*
 * Defines a function under the REGEX_GROUP name and passes the keys ARG0 and ARG1 to the base
 * constructor. It also holds the ignore-case and group keys as constants.
 */
package valnorel;

class RegexGroupFunction extends MacroBase {
    private static final String ID = FunctionType.REGEX_GROUP.toString();
    private static final String ARG0 = MacroParam.ARG0.toString();
    private static final String ARG1 = MacroParam.ARG1.toString();
    private static final String IGNORE_CASE = MacroParam.IGNORE_CASE.toString();
    private static final String GROUP = MacroParam.GROUP.toString();

    public RegexGroupFunction() {
        super(ID, ARG0, ARG1);
    }
}
