// Stand-in for the native SIP/media engine library's DtmfException exception (checked error of the user, call and DTMF commands).
package valnorel;

public class DtmfException extends AudioException {
    public DtmfException(String message) {
        super(message);
    }
}
