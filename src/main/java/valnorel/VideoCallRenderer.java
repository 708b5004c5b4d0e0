/*
 * Renders the video call through GLSurfaceView callbacks, keeping a list of VideoSlots, each with
 * an optional camera source and secondary source. Surface creation and resize are passed to every
 * source. Each frame clears to black and, per slot, draws the secondary source before the camera
 * source, so the camera is layered on top. The add methods build, start and attach a source and
 * list the slot once. Each slot is locked while its sources are used.
 */
package valnorel;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoCallRenderer 
	implements GLSurfaceView.Renderer
{
	private VideoCallView view;
	private List<VideoSlot> slots = new ArrayList<VideoSlot>();
	
	VideoCallRenderer(VideoCallView view) {
		DebugLog.v("VideoCallRenderer", "VideoCallRenderer");
		this.view = view;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		DebugLog.v("VideoCallRenderer", "onSurfaceCreated");

		// Blending is on and depth, stencil and dither are off, so sources layer purely by draw
		// order.
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		GLES20.glDisable(GLES20.GL_STENCIL_TEST);
		GLES20.glDisable(GLES20.GL_DITHER);
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		
		for (VideoSlot slot : slots)
			synchronized(slot) {
				if (slot.cameraSource != null)
					slot.cameraSource.onSurfaceCreated();
				if (slot.secondarySource != null)
					slot.secondarySource.onSurfaceCreated();
			}
	}
	
	public void onDrawFrame(GL10 glUnused) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		for (VideoSlot slot : slots)
			synchronized(slot) {
				if (slot.secondarySource != null)
					slot.secondarySource.drawFrame();
				if (slot.cameraSource != null)
					slot.cameraSource.drawFrame();
			}
		GLES20.glFlush();
	}
	
	public void onSurfaceChanged(GL10 glUnused, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		
		for (VideoSlot slot : slots)
			synchronized(slot) {
				if (slot.cameraSource != null)
					slot.cameraSource.onSurfaceChanged();
				if (slot.secondarySource != null)
					slot.secondarySource.onSurfaceChanged();
			}
	}
	
	/**
	 * VideoCallView is the GLSurfaceView, so this asks it for a redraw.
	 */
	public final void requestRender() {
		view.requestRender();
	}
	
	/**
	 * The CameraTextureSource constructor makes GL calls, so this needs the GL thread's current
	 * context. The source is placed at (0.5, 0.5) and started at once, and adding the same slot
	 * again does not list it twice.
	 */
	public final void addCameraSource(VideoSlot slot) {
		synchronized(slot) {
			CameraTextureSource vcsource = new CameraTextureSource(this);
			vcsource.setDisplayPosition(0.5f, 0.5f);
			vcsource.setSourceParams();
			vcsource.setCall(slot);
			slot.cameraSource = vcsource;
			vcsource.start();
			if (!slots.contains(slot))
					slots.add(slot);
		}
	}
	
	public final void addSecondarySource(VideoSlot slot) {
		synchronized(slot) {
			LibraryVideoSource vlsource = new LibraryVideoSource(this);
			vlsource.setDisplayPosition(1.0f, 1.0f);
			vlsource.setCall(slot);
			slot.secondarySource = vlsource;
			vlsource.start();
			if (!slots.contains(slot))
				slots.add(slot);
		}
	}
}
