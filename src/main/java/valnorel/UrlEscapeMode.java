/*
 * Escaping choices: none, URL escaping or backslash escaping.
 */
package valnorel;

enum UrlEscapeMode
{
  NONE, URL, BACKSLASH;

  private UrlEscapeMode()
  {
  }
}
