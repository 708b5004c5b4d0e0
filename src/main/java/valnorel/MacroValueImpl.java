/*
 * MacroValue implementation with no members of its own.
 */
package valnorel;

class MacroValueImpl implements MacroValue {

}
