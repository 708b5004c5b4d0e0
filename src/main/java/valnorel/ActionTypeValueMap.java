/*
 * Looks up ActionType by wire number through ActionType.forNumber, so unmatched numbers give null.
 */
package valnorel;

final class ActionTypeValueMap implements EnumLookup
 {
  @Override
  public final EnumValue findValueByNumber(int number) {
    return ActionType.forNumber(number);
  }
}
