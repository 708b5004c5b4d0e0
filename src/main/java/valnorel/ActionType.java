/*
 * Two action kinds with wire numbers 1 and 2; forNumber returns null for any other number, which
 * Action's parser keeps as an unknown field.
 */
package valnorel;

public enum ActionType implements EnumValue {
  DATA_LAYER_EVENT(1),
  MACRO_REFERENCE(2),
  ;


  @Override
  public final int getNumber() { return value; }

  private static EnumLookup<ActionType>
      internalValueMap = new ActionTypeValueMap();
  public static ActionType forNumber(int value) {
    switch (value) {
      case 1: return DATA_LAYER_EVENT;
      case 2: return MACRO_REFERENCE;
      default: return null;
    }
  }

  private final int value;

  private ActionType(int value) {
    this.value = value;
  }
}
