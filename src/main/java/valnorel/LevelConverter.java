/*
 * Looks up a Level constant by its wire number through Level.forNumber.
 */
package valnorel;

final class LevelConverter implements EnumLookup {
  @Override
  public final EnumValue findValueByNumber(int number) {
    return Level.forNumber(number);
  }
}
