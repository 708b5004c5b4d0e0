/*
 * Macro for EVENT that declares no arguments and keeps the EventSource it is given.
 */
package valnorel;

class EventMacro extends MacroBase {
  private static final String ID = FunctionType.EVENT.toString();
  private final EventSource eventSource;

  public EventMacro(EventSource eventSource)
  {
    super(ID);
    this.eventSource = eventSource;
  }
}
