/*
 * Looks up a Kind constant by its wire number through Kind.forNumber.
 */
package valnorel;

final class KindConverter implements EnumLookup {
  @Override
  public final EnumValue findValueByNumber(int number) {
    return Kind.forNumber(number);
  }
}
