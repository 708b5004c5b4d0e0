// Stand-in for the native SIP/media engine library's AudioException (error of the audio and call commands;
// unchecked, since VoipContext catches DtmfException around its own endCall, which declares none).
package valnorel;

public class AudioException extends RuntimeException {
    public AudioException(String message) {
        super(message);
    }
}
