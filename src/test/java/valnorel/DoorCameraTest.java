/*
 * Checks the MJPEG viewer on the main screen against the door station's HTTP camera. startPanel
 * sets a frame-rate preference and calls the view's surface callbacks by hand. Each test then sets
 * door 1 or 2 with or without a camera path, taps its camera button, and polls the static
 * MjpegView state and the door's request and disconnect counts. The last test feeds the view an
 * in-memory multipart stream instead of the network.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valnorel.DoorPanel.waitFor;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.external.elcom.mjpeg.MjpegView;
import com.valnorel.android.phone.ValnorelApp;
import com.videofon.android.app.R;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Camera 1 streams the door's MJPEG camera over HTTP with Basic auth, and a second tap stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorCameraTest {
    private DoorPanel panel;
    private MainActivity main;

    @Before
    public void startPanel() throws Exception {
        this.panel = new DoorPanel();
        this.main = this.panel.main;
        PreferenceManager.getDefaultSharedPreferences(ValnorelApp.getAppInstance()).edit()
                .putString("key_fps", "100").commit();
        // Robolectric's SurfaceView never calls its holder's callbacks.
        this.main.videoView.surfaceCreated(this.main.videoView.getHolder());
        this.main.videoView.surfaceChanged(this.main.videoView.getHolder(), 0, 320, 240);
    }

    @After
    public void stopPanel() throws Exception {
        this.panel.stop();
    }

    @Test
    public void cameraOneStreamsTheDoorCameraUntilTappedAgain() throws Exception {
        // Door 1 serves its camera at /mjpg/video.mjpg on the door's HTTP server.
        this.panel.setDoor(1, "1", "101", "/mjpg/video.mjpg");
        this.main.findViewById(R.id.camera_one).performClick();

        // A decoded frame marks the view streaming.
        waitFor("frames decoded", () -> MjpegView.isStreaming() && this.main.videoView.isPlaying());
        // Two requests are expected: the first has no Authorization header, shown as -, and the
        // second retries with Basic credentials built from the account's user and password.
        String basic = Base64.getEncoder().encodeToString(
                (this.panel.account.getUsername() + ":" + this.panel.account.getPassword()).getBytes());
        assertEquals(Arrays.asList("GET /mjpg/video.mjpg HTTP/1.1 | -", "GET /mjpg/video.mjpg HTTP/1.1 | Basic " + basic),
                this.panel.door.getHttpRequests());

        // The second tap stops the stream: the door sees one disconnect and no third request.
        this.main.findViewById(R.id.camera_one).performClick();
        waitFor("connection closed", () -> this.panel.door.getDisconnects() == 1);
        assertFalse(this.main.videoView.isPlaying());
        assertEquals(2, this.panel.door.getHttpRequests().size());
    }

    @Test
    public void aScreenTurnedInactiveStopsTheStreamWithoutACrash() throws Exception {
        // As onPause begins: only the render thread sees the flag and stops the stream.
        this.panel.setDoor(1, "1", "101", "/mjpg/video.mjpg");
        this.main.findViewById(R.id.camera_one).performClick();
        waitFor("frames decoded", () -> MjpegView.isStreaming() && this.main.videoView.isPlaying());
        MainActivity.activityActive = false;
        // The door's disconnect count shows the render thread closed the stream.
        waitFor("connection closed", () -> this.panel.door.getDisconnects() == 1);
        assertFalse(this.main.videoView.isPlaying());
    }

    @Test
    public void wrongPasswordShowsTheToastAndADoorWithoutUrlFetchesNothing() throws Exception {
        this.panel.setDoor(1, "1", "101", "/mjpg/video.mjpg");
        DoorRecord entry = MainActivity.doors.getDoor(1);
        // A wrong door password makes the camera login fail, so the screen shows
        // wrong_user_or_pass and never plays.
        entry.setPassword("not-" + entry.getPassword());
        MainActivity.doors.updateDoor(entry);
        this.main.findViewById(R.id.camera_one).performClick();
        waitFor("turned down", () -> this.main.getString(R.string.wrong_user_or_pass).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(this.main.videoView.isPlaying());

        // Door 2 has no camera path: its fetch task finishes without sending a request, so the
        // count stays the same.
        this.panel.setDoor(2, "1", "102", "");
        int requests = this.panel.door.getHttpRequests().size();
        this.main.findViewById(R.id.camera_two).performClick();
        waitFor("fetch done", () -> this.main.streamTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(requests, this.panel.door.getHttpRequests().size());
        assertFalse(this.main.videoView.isPlaying());
    }

    @Test
    public void theFpsOverlayWithoutACanvasLeavesTheStreamRunning() throws Exception {
        // The overlay is built after one second and drawn from then on; Robolectric locks no canvas.
        this.panel.setDoor(1, "1", "101", "/mjpg/video.mjpg");
        this.main.findViewById(R.id.camera_one).performClick();
        waitFor("frames decoded", () -> MjpegView.isStreaming() && this.main.videoView.isPlaying());
        this.main.videoView.setStopRequested(true);
        // Waits past the second after which the overlay is drawn, then checks the stream thread is
        // still alive.
        Thread.sleep(1500);
        assertTrue(MjpegView.getStreams(this.main.videoView).peek().isAlive());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUndecodableFirstFrameIsPassedOver() throws Exception {
        // A part the decoder cannot read, then the stream's end, which the view reports.
        boolean[] ended = { false };
        // A one-element array lets the lambda set the flag.
        this.main.videoView.setInactiveVideoStreamListener(() -> ended[0] = true);
        byte[] head = "--b\r\nContent-Length: 4\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
        // One multipart part with a 4-byte body, as its Content-Length says: two set bytes, then
        // two zeros.
        byte[] part = Arrays.copyOf(head, head.length + 4);
        part[head.length] = (byte) 0xFF;
        part[head.length + 1] = (byte) 0xD8;
        // After that one part the ByteArrayInputStream ends, so the view reaches the stream's end
        // and calls the inactive listener.
        this.main.videoView.setSource(new MjpegInputStream(new ByteArrayInputStream(part)));
        waitFor("stream end reached", () -> ended[0]);
    }
}
