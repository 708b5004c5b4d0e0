/*
 * Wraps the engine's call recorder. start() asks the engine to write the call to a new .wav file,
 * then stores the file name and call id in recordings_table and remembers the call as the one
 * being recorded. activeCallId is -1 while nothing is recorded, and stopRecording only clears it.
 */
package valnorel;

import android.content.ContentValues;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Records calls while recording is enabled: the engine writes each recording into a file under the
 * recordings folder, which gets a row in recordings_table with the call id.
 */
public class CallRecorder {
    private final VoipContext engine;
    private boolean recordingEnabled;
    /**
     * -1 means no call is being recorded; isRecordingActive tests exactly this value.
     */
    private int activeCallId = -1;

    public CallRecorder(VoipContext engine) {
        this.engine = engine;
    }

    public final boolean isRecordingEnabled() {
        return this.recordingEnabled;
    }

    public final void setRecordingEnabled(boolean recordingEnabled) {
        this.recordingEnabled = recordingEnabled;
    }

    public final boolean isRecordingActive() {
        return this.activeCallId != -1;
    }

    /**
     * Starts recording the call into a new file named after the user and the time. A call that is
     * already being recorded is left as it is.
     */
    public final void start(int callId, RecordingType type, String username) {
        if (this.activeCallId == callId) {
            return;
        }
        // For username u1 at 123456 ms, the file is callRecordingsDir followed by u1_123456.wav.
        String fileName = ValnorelApp.callRecordingsDir + username + "_" + System.currentTimeMillis() + ".wav";
        try {
            this.engine.startRecording(callId, type, fileName);
        } catch (DtmfException e) {
            CallUtils.logException("CallRecorder", e);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("file_name", fileName);
        values.put("call_id", callId);
        AccountManager2.getInstance().getDatabase().insert("recordings_table", null, values);
        this.activeCallId = callId;
    }

    /**
     * Only the id is cleared, and only when it matches; the engine is not called from here.
     */
    public final void stopRecording(int callId) {
        if (this.activeCallId == callId) {
            this.activeCallId = -1;
        }
    }
}
