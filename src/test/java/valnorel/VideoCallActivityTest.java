/*
 * Starts VideoCallActivity with three fake cameras, back at id 0 and front at ids 1 and 2, and
 * reaches the VideoCallView and its renderer by reflection. It then drives by hand the
 * render-thread steps Robolectric cannot run. Creating the window surface adds the slot's sources,
 * a native frame event is posted to the camera's SurfaceTexture, and onDrawFrame consumes it. The
 * second test registers no camera infos and checks that stopping and starting the camera source
 * opens a new Camera that previews.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric has no GL context: GL calls do nothing, so the test follows a camera frame up to the
 * drawn frame and the sender thread, not into pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {

	@Test
	public void cameraFrameIsDrawnAndSenderThreadStarted() throws Exception {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		ShadowCamera.addCameraInfo(2, front);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class);
		VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
		VideoCallView view = (VideoCallView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		VideoCallRenderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		// The renderer is held both in GLSurfaceView's own mRenderer field and in the view's
		// renderer field, and both must be the same object.
		assertEquals(ReflectionHelpers.getField(view, "renderer"), renderer);

		// The render thread makes its window surface; the sources are then added on that thread.
		GLSurfaceView.EGLWindowSurfaceFactory surfaces = ReflectionHelpers.getField(view, "mEGLWindowSurfaceFactory");
		// Robolectric has no EGL, so making the surface itself stops at the missing EGL object.
		try {
			// The null display, config and attribute arguments are enough here, because the
			// NullPointerException is expected and swallowed; the loop below then waits for the
			// sources to appear.
			surfaces.createWindowSurface(null, null, null, view.getHolder());
		} catch (NullPointerException noEgl) {
		}
		VideoSlot slot = null;
		// The sources are added on another thread, so this polls up to 200 times every 10 ms until
		// the slot and its secondary source are set.
		for (int i = 0; i < 200 && (slot == null || slot.secondarySource == null); i++) {
			Thread.sleep(10);
			slot = ReflectionHelpers.getField(view, "slot");
		}
		CameraTextureSource camera = (CameraTextureSource) slot.cameraSource;
		assertTrue(slot.secondarySource instanceof LibraryVideoSource);
		// The first front camera is kept open and no other one is opened after it.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		// RGBA: four bytes a pixel for the 352x288 offscreen texture.
		assertEquals(352 * 288 * 4, ((byte[]) ReflectionHelpers.getField(camera, "frameBytes")).length);
		assertTrue(camera.started);
		assertTrue(camera.frameWidth > 0);
		// join waits at most 2 s and does not fail if the thread is still running; only the
		// thread's type is asserted afterwards.
		slot.thread.join(2000);
		assertTrue(slot.thread instanceof SendToLibraryThread);

		// The camera signals a frame the way its native side does.
		SurfaceTexture texture = ReflectionHelpers.getField(camera, "surfaceTexture");
		// postEventFromNative is SurfaceTexture's private static callback from native code, and
		// passing a weak reference to the texture queues its frame-available notice on the looper,
		// which idle then delivers.
		ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
				ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(camera.framePending);

		// The null GL argument is enough because GL calls do nothing here; drawing must consume
		// the pending frame.
		renderer.onDrawFrame(null);
		assertFalse(camera.framePending);
	}

	@Test
	public void withoutAFrontCameraARestartOpensAnotherCamera() {
		// With no camera infos registered, no front camera can be found.
		ShadowCamera.clearCameraInfo();
		VideoSlot slot = new VideoSlot();
		new VideoCallRenderer(null).addCameraSource(slot);
		Camera first = ReflectionHelpers.getField(slot.cameraSource, "camera");
		slot.cameraSource.stop();
		slot.cameraSource.start();
		Camera second = ReflectionHelpers.getField(slot.cameraSource, "camera");
		// Different objects show that the restart opened a new Camera rather than reusing the
		// stopped one.
		assertNotSame(first, second);
		assertTrue(shadowOf(second).isPreviewing());
	}
}
