// Stand-in for the native SIP/media engine library's ExternalAudio (the audio device bridge).
// The replacement engine carries no media, so it opens no device and reports the engine's fixed
// narrowband format.
package valnorel;

public class ExternalAudio {
    public ExternalAudio(VoipContext engine) {
    }

    public static int getSampleRate() {
        return 8000;
    }

    public static int getChannels() {
        return 1;
    }
}
