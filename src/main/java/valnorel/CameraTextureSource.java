/*
 * Feeds the camera preview into OpenGL ES through an external-OES texture and a SurfaceTexture,
 * and draws it on screen. Once set up, it renders each frame again into a fixed 352x288 offscreen
 * framebuffer and reads the RGBA pixels back into readBytes. The constructor needs a current GL
 * context, since it creates the texture, both shader programs and the offscreen target. start
 * opens a camera, picks a preview size, attaches the SurfaceTexture and launches a
 * SendToLibraryThread on the current call. drawFrame latches the newest image and does both draws,
 * and stop halts the preview and releases the camera.
 */
package valnorel;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Iterator;
import java.util.List;

public class CameraTextureSource extends VideoSource {
	/**
	 * Zero-filled RGBA storage given as the initial image of the offscreen color texture.
	 */
	private byte[] frameBytes;
	/**
	 * Receives the glReadPixels output each frame: 352*288*4 bytes of RGBA, with rows starting
	 * from the bottom of the target.
	 */
	private byte[] readBytes;
	private Camera camera;
	/**
	 * Used for the offscreen draw; drawQuad also looks up its attribute and uniform locations from
	 * this program for both draws.
	 */
	private int transformProgram;
	private int[] framebuffers;
	private int[] transformTextures;
	private int[] renderbuffers;
	/**
	 * drawFrame runs the offscreen pass only once this is true, at the end of constructor setup.
	 */
	private Boolean transformReady;
	/**
	 * Single external-OES texture the SurfaceTexture writes camera frames into.
	 */
	private int[] textureIds;
	/**
	 * Fixed size of the offscreen target and of each read-back image.
	 */
	private int transformWidth;
	private int transformHeight;
	private SurfaceTexture surfaceTexture;
	/**
	 * Clip-space quad as a triangle strip of four (x, y) pairs: bottom-left, bottom-right,
	 * top-left, top-right.
	 */
	protected float quadVertices[];
	protected FloatBuffer targetVertexBuffer;

	/**
	 * Must run with a current GL context. The external texture clamps to edge and filters
	 * linearly, and this object is set as the SurfaceTexture's frame-available listener.
	 */
	public CameraTextureSource(VideoCallRenderer renderer) {
		super(renderer);
		transformProgram = 0;
		transformReady = Boolean.valueOf(false);
		quadVertices = new float[] { -1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F };
		sourceType = VideoSourceType.SOURCE_CAMERA;
		initBuffers();
		DebugLog.v("VideoCameraSource", "initTexture()");
		textureIds = new int[1];
		GLES20.glGenTextures(1, textureIds, 0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		surfaceTexture = new SurfaceTexture(textureIds[0]);
		surfaceTexture.setOnFrameAvailableListener(this);
		program = createProgram(
				"attribute vec2 vPosition;\nattribute vec2 vTexCoord;\nvarying vec2 texCoord;\nvoid main() {\n  texCoord = vTexCoord;\n  gl_Position = vec4 ( vPosition.x, vPosition.y, -1.0, 1.0 );\n}", 
				"#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES sTexture;\nvarying vec2 texCoord;\nvoid main() {\n  gl_FragColor = texture2D(sTexture,texCoord);\n}"
				);
		transformProgram = createProgram(
				"attribute vec2 vPosition;\nattribute vec2 vTexCoord;\nvarying vec2 texCoord;\nvoid main() {\n  texCoord = vTexCoord;\n  gl_Position = vec4 ( vPosition.x, vPosition.y, -1.0, 1.0 );\n}",
				"#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nuniform samplerExternalOES sTexture;\nvarying vec2 texCoord;\nvoid main() {\n  gl_FragColor = texture2D(sTexture,texCoord);\n}"
				);
		// Offscreen framebuffer the camera image is rendered into and read back from
		synchronized(transformReady) {
			// Eight floats of four bytes each, so 4 << 3 = 32 bytes, in native byte order for GL.
			targetVertexBuffer = ByteBuffer.allocateDirect(4 << 3).order(ByteOrder.nativeOrder()).asFloatBuffer();
			targetVertexBuffer.put(quadVertices);
			targetVertexBuffer.position(0);
			transformWidth = 352;
			transformHeight = 288;
			framebuffers = new int[1];
			transformTextures = new int[1];
			renderbuffers = new int[1];
			GLES20.glGenFramebuffers(1, framebuffers, 0);
			GLES20.glGenTextures(1, transformTextures, 0);
			GLES20.glGenRenderbuffers(1, renderbuffers, 0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, transformTextures[0]);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			// 352 * 288 * 4 = 405504 bytes.
			frameBytes = new byte[transformWidth * transformHeight * 4];
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, transformWidth, transformHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(frameBytes));
			GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffers[0]);
			// A 16-bit depth buffer of the same size, attached next to the color texture in
			// drawFrame.
			GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, transformWidth, transformHeight);
			readBytes = new byte[transformWidth * transformHeight * 4];
			transformReady = Boolean.valueOf(true);
		}
	}

	/**
	 * Opens the first front-facing camera that opens without a RuntimeException, else the default
	 * camera. It then sizes the preview from the inherited width and height.
	 */
	@Override
	public final void start() {
		DebugLog.v("VideoCameraSource", "start()");
		// Releases a camera still held from an earlier start, so it can be opened again, and
		// forgets it, so the fallback below opens a camera when no front one is found.
		if (camera != null) {
			camera.release();
			camera = null;
		}
		android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
		int cameras = Camera.getNumberOfCameras();
		for (int i = 0; i < cameras; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
				try {
					camera = Camera.open(i);
					break;
				} catch (RuntimeException _ex) {
				}
		}

		// Camera.open() with no index opens the first back-facing camera.
		if (camera == null)
			camera = Camera.open();
		int width = super.width;
		int height = super.height;
		int rotation = super.rotation;
		DebugLog.log("VideoCameraSource", "nativeSourceSetup: width: %d, height: %d, rotation: %d", new Object[] { Integer.valueOf(width), Integer.valueOf(height),
						Integer.valueOf(rotation) });
		// The display is always rotated 90 degrees; the requested rotation is kept only as
		// frameOrientation.
		camera.setDisplayOrientation(90);
		android.hardware.Camera.Parameters params = camera.getParameters();
		Camera.Size selectedSize = findBestPreviewSize(params.getSupportedPreviewSizes(), width, height);
		params.setPreviewSize(selectedSize.width, selectedSize.height);
		params.set("orientation", "portrait");
		camera.setParameters(params);
		DebugLog.log("VideoCameraSource", "Camera opened at: %dx%d", new Object[] { Integer.valueOf(selectedSize.width), Integer.valueOf(selectedSize.height) });
		// Frame size is the chosen preview size, not the requested one, and it is set before
		// calculateDisplayRectangle runs.
		super.frameWidth = selectedSize.width;
		super.frameHeight = selectedSize.height;
		super.frameOrientation = rotation;
		calculateDisplayRectangle();
		try {
			camera.setPreviewTexture(surfaceTexture);
		} catch (IOException _ex) {
		}
		camera.startPreview();
		// The new SendToLibraryThread is stored in the current slot's thread field.
		super.started = true;
		super.currentCall.thread = new SendToLibraryThread(this, super.currentCall);
		super.currentCall.thread.start();
	}

	/**
	 * Stops the preview and releases the camera; the slot's thread is left running.
	 */
	@Override
	public final void stop() {
		DebugLog.v("VideoCameraSource", "stop()");
		camera.stopPreview();
		super.started = false;
		camera.release();
	}

	// Picks the preview size closest in height to the request, preferring matching aspect ratio and not too wide
	private static Camera.Size findBestPreviewSize(List<Camera.Size> sizes, int expectedWidth, int expectedHeight) {
		// Makes three passes, each keeping the size whose height is nearest expectedHeight; strict
		// < keeps the first on ties. Pass one takes only sizes at most 1.5x the requested width
		// with aspect within 0.1. Pass two drops the aspect test, and pass three takes any size.
		// Example: request 352x288 (1.222) with 640x480 (1.333) and 320x240 (1.333). Pass one
		// rejects both on aspect. Pass two rejects 640 because 640/352 = 1.82 > 1.5, and picks
		// 320x240. A null or empty list gives null.
		double targetRatio = (double) expectedWidth / (double) expectedHeight;
		if (sizes == null)
			return null;
		Camera.Size optimalSize = null;
		// The first candidate always wins its first comparison.
		double minDiff = Double.MAX_VALUE;
		int targetHeight = expectedHeight;
		Iterator<Camera.Size> _it = sizes.iterator();
		do {
			if (!_it.hasNext())
				break;
			Camera.Size size = _it.next();
			double ratio = (double) size.width / (double) size.height;
			if (!((double) size.width / (double) expectedWidth > 1.5D) && !(Math.abs(ratio - targetRatio) > 0.1D))
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
		} while (true);
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			_it = sizes.iterator();
			do {
				if (!_it.hasNext())
					break;
				Camera.Size size = _it.next();
				if (!((double) size.width / (double) expectedWidth > 1.5D) && Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			} while (true);
		}
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			_it = sizes.iterator();
			do {
				if (!_it.hasNext())
					break;
				Camera.Size size = _it.next();
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			} while (true);
		}
		return optimalSize;
	}

	/**
	 * Latches the newest camera image, draws it on screen, then, if the target is ready, draws it
	 * into the 352x288 framebuffer and reads it back. Afterward it rebinds the default framebuffer
	 * and restores the saved viewport size at origin 0,0.
	 */
	@Override
	public final void drawFrame() {
		GLES20.glUseProgram(program);
		surfaceTexture.updateTexImage();
		drawQuad(true);
		if (transformReady.booleanValue())
			synchronized(transformReady) {
				int[] savedRect = new int[4];
				// The viewport is saved so the on-screen size can be put back after the offscreen
				// pass.
				GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, IntBuffer.wrap(savedRect));
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
				GLES20.glViewport(0, 0, transformWidth, transformHeight);
				GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, renderbuffers[0]);
				GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, transformTextures[0], 0);
				int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
				// An incomplete framebuffer is only logged; the draw and read-back still run.
				if (GLES20.GL_FRAMEBUFFER_COMPLETE != status)
					DebugLog.d("VideoCameraSource", "Framebuffer switch status: %d", status);
				GLES20.glUseProgram(transformProgram);
				// false selects targetVertexBuffer, which fills the whole 352x288 target.
				drawQuad(false);
				checkGlError("doTransformRender");
				GLES20.glReadPixels(0, 0, transformWidth, transformHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(readBytes));
				checkGlError("glReadPixels");
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
				GLES20.glViewport(0, 0, savedRect[2], savedRect[3]);
			}
		framePending = false;
	}

	// Draws the camera texture as a strip quad, on screen or into the offscreen framebuffer
	private void drawQuad(boolean onScreen) {
		// Locations come from transformProgram in both modes, and each GL call is followed by
		// checkGlError with a step label.
		int _vPosition = GLES20.glGetAttribLocation(transformProgram, "vPosition");
		checkGlError("1");
		int _vTexCoord = GLES20.glGetAttribLocation(transformProgram, "vTexCoord");
		checkGlError("2");
		int _sTexture = GLES20.glGetUniformLocation(transformProgram, "sTexture");
		checkGlError("3");
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		checkGlError("4");
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
		checkGlError("5");
		GLES20.glUniform1i(_sTexture, 0);
		checkGlError("6");
		// true uses the inherited vertexBuffer, false targetVertexBuffer. Stride 8 is
		// two 4-byte floats per vertex.
		if (onScreen)
			GLES20.glVertexAttribPointer(_vPosition, 2, GLES20.GL_FLOAT, false, 8, super.vertexBuffer);
		else
			GLES20.glVertexAttribPointer(_vPosition, 2, GLES20.GL_FLOAT, false, 8, targetVertexBuffer);
		checkGlError("7");
		// Texture coordinates come from the inherited texCoordBuffer in both modes.
		GLES20.glVertexAttribPointer(_vTexCoord, 2, GLES20.GL_FLOAT, false, 8, super.texCoordBuffer);
		checkGlError("8");
		GLES20.glEnableVertexAttribArray(_vPosition);
		checkGlError("9");
		GLES20.glEnableVertexAttribArray(_vTexCoord);
		checkGlError("10");
		// Four strip vertices give two triangles covering the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		checkGlError("11");
	}

}
