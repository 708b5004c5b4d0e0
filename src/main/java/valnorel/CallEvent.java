/*
 * Plain carrier of a user object, a result and an error; CallManager posts it as a message's obj
 * and always passes null for userObj and exception.
 */
package valnorel;

/**
 * Event posted to the call manager's handlers, as the platform's AsyncResult: result is a SipAccount
 * for account events and a CallEventResult for a disconnected call.
 */
public class CallEvent {
    public Object userObj;
    public Object result;
    public Throwable exception;

    public CallEvent(Object userObj, Object result, Throwable exception) {
        this.userObj = userObj;
        this.result = result;
        this.exception = exception;
    }
}
