/*
 * Defines a macro identified by the string name of the RANDOM function type.
 */
package valnorel;

class RandomFunction extends MacroBase {
    private static final String ID = FunctionType.RANDOM.toString();

    public RandomFunction() {
        super(ID);
    }
}
