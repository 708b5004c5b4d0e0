/*
 * Sets up an OpenGL ES 2 view whose renderer is a VideoCallRenderer built with this view. A custom
 * window-surface factory creates one VideoSlot on the first surface and queues the sources'
 * registration to the render thread. Later surfaces reuse that slot and add no sources.
 */
package valnorel;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The video call's GL view. It draws through VideoCallRenderer whenever a source has a new frame,
 * with the camera and the engine's video in one slot.
 */
public class VideoCallView extends GLSurfaceView {
	private final VideoCallRenderer renderer;
	private VideoSlot slot;

	public VideoCallView(Context context) {
		super(context);
		// Has to come before setRenderer, as GLSurfaceView requires.
		setEGLContextClientVersion(2);
		setEGLWindowSurfaceFactory(new EGLWindowSurfaceFactory() {
			@Override
			public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
				// The render thread makes this surface current right after, so the next event it
				// runs has the GL context the sources' GL objects need.
				if (slot == null) {
					final VideoSlot newSlot = new VideoSlot();
					slot = newSlot;
					queueEvent(new Runnable() {
						@Override
						public void run() {
							renderer.addCameraSource(newSlot);
							renderer.addSecondarySource(newSlot);
						}
					});
				}
				return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
			}

			@Override
			public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
				egl.eglDestroySurface(display, surface);
			}
		});
		// Assigned before any queued event can run, because those events run on the render thread
		// that setRenderer starts.
		renderer = new VideoCallRenderer(this);
		setRenderer(renderer);
		// The sources ask for each redraw when a frame arrives.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}
}
