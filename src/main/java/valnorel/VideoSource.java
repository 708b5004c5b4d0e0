/*
 * Base of the renderer's video sources: subclasses start, stop and draw frames, and this class
 * keeps their shared sizes, flags and GL buffers. On the GL thread, initBuffers must run before
 * calculateDisplayRectangle. That method reads the position from setDisplayPosition at the time it
 * runs, so a new position needs another call. onFrameAvailable comes from the SurfaceTexture and
 * only flags the frame and requests a render.
 */
package valnorel;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * One picture the renderer draws: a quad from the bottom-left corner of the view up to the display
 * position (0..1 in each direction), textured with the source's frames. All GL calls must run
 * on the renderer's thread.
 */
public abstract class VideoSource implements SurfaceTexture.OnFrameAvailableListener {
	protected final VideoCallRenderer renderer;
	protected VideoSourceType sourceType;
	/**
	 * The program id from createProgram.
	 */
	protected int program;
	/** Requested frame size and rotation. */
	protected int width;
	protected int height;
	protected int rotation;
	/** Size and rotation of the frames the source delivers. */
	protected int frameWidth;
	protected int frameHeight;
	protected int frameOrientation;
	protected boolean started;
	/**
	 * The slot this source draws into, set by setCall.
	 */
	protected VideoSlot currentCall;
	protected FloatBuffer vertexBuffer;
	protected FloatBuffer texCoordBuffer;
	/** Set when a new frame has arrived, cleared when it is drawn. */
	protected boolean framePending;
	private float displayX;
	private float displayY;

	protected VideoSource(VideoCallRenderer renderer) {
		this.renderer = renderer;
	}

	public abstract void start();

	public abstract void stop();

	public abstract void drawFrame();

	/**
	 * A new frame is waiting in the texture: ask the view for a redraw.
	 */
	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		// Set before the render request, so the drawing pass finds the frame waiting.
		framePending = true;
		renderer.requestRender();
	}

	public final void setDisplayPosition(float x, float y) {
		displayX = x;
		displayY = y;
	}

	/**
	 * Asks for CIF frames (352x288, the size CameraTextureSource reads back), turned for a portrait
	 * screen.
	 */
	public final void setSourceParams() {
		width = 352;
		height = 288;
		rotation = 90;
	}

	public final void setCall(VideoSlot slot) {
		currentCall = slot;
	}

	/** Called when the GL surface is created. */
	public final void onSurfaceCreated() {
	}

	/** Called when the GL surface changes size. */
	public final void onSurfaceChanged() {
	}

	/**
	 * Makes the quad and texture coordinate buffers, four (x, y) pairs each in strip order.
	 */
	protected final void initBuffers() {
		// 4 << 3 is 32 bytes, eight floats for four (x, y) pairs; GL reads the buffer in native
		// byte order.
		vertexBuffer = ByteBuffer.allocateDirect(4 << 3).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordBuffer = ByteBuffer.allocateDirect(4 << 3).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// The image's top row is at t = 0, so the bottom corners take t = 1.
		texCoordBuffer.put(new float[] { 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F });
		// Rewound so GL reads from the first pair; the pairs are in strip order: bottom-left,
		// bottom-right, top-left, top-right.
		texCoordBuffer.position(0);
	}

	/**
	 * Fills vertexBuffer with the quad from the bottom-left corner to the display position, in clip
	 * space. Example: position 0.5, 0.5 covers the bottom-left quarter.
	 */
	protected final void calculateDisplayRectangle() {
		// Maps 0..1 to clip space -1..1; for example, displayX 1 gives a right edge of 1, the full
		// width.
		float right = 2.0F * displayX - 1.0F;
		float top = 2.0F * displayY - 1.0F;
		vertexBuffer.put(new float[] { -1.0F, -1.0F, right, -1.0F, -1.0F, top, right, top });
		// Rewinding after each put makes the next call overwrite the same four pairs.
		vertexBuffer.position(0);
	}

	protected final int createProgram(String vertexSource, String fragmentSource) {
		int id = GLES20.glCreateProgram();
		GLES20.glAttachShader(id, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
		checkGlError("glAttachShader");
		GLES20.glAttachShader(id, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
		checkGlError("glAttachShader");
		GLES20.glLinkProgram(id);
		int[] linkStatus = new int[1];
		GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, linkStatus, 0);
		// On failure it only logs, and the id is returned either way.
		if (linkStatus[0] != GLES20.GL_TRUE)
			DebugLog.w("VideoSource", "Could not link program: " + GLES20.glGetProgramInfoLog(id));
		return id;
	}

	private int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	protected final void checkGlError(String op) {
		int error;
		// glGetError returns one flag per call, so the loop keeps reading until none is left,
		// logging each one.
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
			DebugLog.w("VideoSource", op + ": glError " + error);
	}
}
