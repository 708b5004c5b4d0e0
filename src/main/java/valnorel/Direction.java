/*
 * The two sizing rules. fromName turns a layout attribute value into one by exact, case-sensitive
 * comparison with the constant names.
 */
package valnorel;

/**
 * Which side of ProportionalLayout's child follows the other: widthToHeight derives the height from
 * the width, heightToWidth the width from the height.
 */
public enum Direction
{
  widthToHeight,
  heightToWidth;

  /**
   * Maps the layout attribute's text to its direction. Unknown text and null give null.
   */
  public static Direction fromName(String name)
  {
    for (Direction direction : values())
    {
      // Example: "heightToWidth" matches, while "HeightToWidth" or null reach the end and give
      // null.
      if (direction.name().equals(name))
        return direction;
    }
    return null;
  }
}
