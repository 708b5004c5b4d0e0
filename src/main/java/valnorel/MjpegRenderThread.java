/*
 * Background loop that reads MJPEG frames from an input stream and draws them on a SurfaceHolder's
 * canvas. Each frame is placed according to the view's display mode and last known size. run
 * continues until halt clears the running flag, the main activity becomes inactive, or a stream or
 * surface error ends it. A normal halt leaves the surface painted black. Canvas locking, posting
 * and size updates all synchronize on the holder, and the view's static streaming flag marks a
 * locked canvas that still has to be posted. A frames-per-second label is rebuilt about once a
 * second and drawn into a corner of the picture.
 */
package valnorel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.external.elcom.mjpeg.MjpegView;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class MjpegRenderThread extends Thread {
    /**
     * Supplies the size, display mode and overlay settings read on every frame, and receives the
     * stop posted when the activity goes inactive.
     */
    final MjpegView view;
	
    /**
     * Also serves as the lock object for every canvas and size operation.
     */
    private SurfaceHolder holder;
    /**
     * Volatile so that a halt call from another thread is seen by the loop without extra locking.
     */
    private volatile boolean running = false;
    /**
     * Must be set before the loop reaches a ready surface, because frames are read from it
     * directly. When the two-argument constructor is used, this field has to be assigned
     * afterwards.
     */
    public MjpegInputStream stream = null;
    /**
     * Frames counted since lastFpsTime. It is reset each time the label is rebuilt.
     */
    private int frameCount = 0;
    private long lastFpsTime;
    /**
     * Latest rendered fps label. It stays null until the first one-second interval has passed.
     */
    private Bitmap fpsOverlay;

    // Closes the thread's input stream, logging any failure.
    static void closeStream(MjpegRenderThread thread)
    {
        if (thread.stream != null)
        {
            try
            {
                thread.stream.close();
            }
            catch (IOException e)
            {
                ExceptionLogger.log("MjpegView", e);
            }
        }
    }

    public final void cleanup()
    {
        closeStream(this);
    }

    public MjpegRenderThread(MjpegView view, SurfaceHolder holder)
    {
        super();
        this.view = view;
        this.holder = holder;
    }

    public MjpegRenderThread(MjpegView view, SurfaceHolder holder, MjpegInputStream stream)
    {
        super();
        this.view = view;
        this.holder = holder;
        this.stream = stream;
    }

    public final boolean isRunning()
    {
        return running;
    }

    public final void halt()
    {
        running = false;
    }

    /**
     * Takes the same holder lock that run holds while drawing, so a resize waits for the frame
     * being drawn.
     */
    public final void setSurfaceSize(int width, int height)
    {
        synchronized (holder)
        {
            MjpegView.setLastWidth(view, width);
            MjpegView.setLastHeight(view, height);
        }
    }

    @Override
    public void run()
    {
        Bitmap bm = null;
        int width;
        int height;
        Rect destRect;
        Canvas c = null;
        Paint p = new Paint();
        String fps = "";
        // Set here rather than in the constructor, so isRunning stays false until the thread
        // actually runs.
        running = true;

        lastFpsTime = System.currentTimeMillis();
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
        if (view.activeVideoStreamListener != null)
            view.activeVideoStreamListener.onPlaybackEvent();

        DebugLog.debug("MjpegView", "RUNNING");
        
        while (running) {
        	if (!MainActivity.activityActive)
        	{
        		// The stop changes the view, which only the UI thread may do.
        		view.post(view::stopPlayback);
        		// Returning here skips the black final paint after the loop.
        		return;
        	}
        	
        	// While the surface is not ready, the loop spins without sleeping until it becomes
        	// ready or running is cleared.
        	if (MjpegView.isSurfaceReady(view))
        	{
    	        try 
            	{
                    // A missing frame keeps the previous one on screen
                    Bitmap frame = stream.readFrame();
                    // Until a first frame is decoded there is nothing to show
                    if (frame == null && bm == null)
                        continue;
                    if (frame == null)
                    {
                        // The repeated frame is counted again further down, so this keeps the fps
                        // figure limited to newly decoded frames.
                        frameCount--;
                        frame = bm;
                    }
                    bm = frame;

                    width = bm.getWidth();
                    height = bm.getHeight();

                    // Mode 1 centers the frame at its native size. For example, a 320x240 frame in
                    // an 800x480 view gets x1 = 400-160 = 240 and y1 = 240-120 = 120.
                    if (MjpegView.getDisplayMode(view) == 1)
                    {
                        int x1 = MjpegView.getLastWidth(view) / 2 - width / 2;
                        int y1 = MjpegView.getLastHeight(view) / 2 - height / 2;
                        destRect = new Rect(x1, y1, width + x1, height + y1);
                    }
                    else if (MjpegView.getDisplayMode(view) == 4)
                    {
                        // Mode 4 fits the frame inside the view while keeping its aspect ratio: it
                        // tries full width first, and falls back to full height if that is too
                        // tall. For example, a 640x480 frame (ratio 1.333) in 800x480 gives a
                        // height of 600, which exceeds 480, so the frame becomes 640x480 at x1 =
                        // 80, y1 = 0.
                        float ratio = (float) width / height;
                        int destWidth = MjpegView.getLastWidth(view);
                        int destHeight = (int) (MjpegView.getLastWidth(view) / ratio);

                        if (destHeight > MjpegView.getLastHeight(view))
                        {
                            destHeight = MjpegView.getLastHeight(view);
                            destWidth = (int) (MjpegView.getLastHeight(view) * ratio);
                        }

                        int x1 = MjpegView.getLastWidth(view) / 2 - destWidth / 2;
                        int y1 = MjpegView.getLastHeight(view) / 2 - destHeight / 2;
                        destRect = new Rect(x1, y1, destWidth + x1, destHeight + y1);
                    }
                    else if (MjpegView.getDisplayMode(view) == 8)
                    {
                        // Mode 8 stretches the frame over the whole view, ignoring its aspect
                        // ratio.
                        destRect = new Rect(0, 0, MjpegView.getLastWidth(view), MjpegView.getLastHeight(view));
                    }
                    else
                    {
                        destRect = null;
                    }

                    // Rechecked just before locking, so a halt that arrives during decoding does
                    // not start a new draw.
                    if (!running)
                        break;

            		synchronized (holder)	
            		{
            			c = holder.lockCanvas();
                        // Marks the canvas as locked but not yet posted. The finally block posts
                        // it and clears the flag.
                        MjpegView.setStreaming(true);
                        
                        if (c != null) {
                        	// Fills whatever part of the surface the frame does not cover.
                        	c.drawColor(Color.parseColor("#E5E5E5"));
                        	c.drawBitmap(bm, null, destRect, p);
                        }

                        if (MjpegView.isStopRequested(view))
                        {
                            p.setXfermode(mode);

                            if (c != null && fpsOverlay != null)
                            {
                                // Bit 1 of the overlay position puts the label at the top,
                                // otherwise the bottom. Bit 8 puts it at the left, otherwise the
                                // right. A position of 9 therefore gives top-left.
                                int y = (MjpegView.getOverlayPosition(view) & 1) == 1 ? destRect.top : destRect.bottom - fpsOverlay.getHeight();
                                int x1 = (MjpegView.getOverlayPosition(view) & 8) == 8 ? destRect.left : destRect.right - fpsOverlay.getWidth();
                                c.drawBitmap(fpsOverlay, x1, y, null);
                            }

                            p.setXfermode(null);

                            frameCount++;
                            // Once at least a second has passed, the label shows the number of
                            // frames counted in that time.
                            if (System.currentTimeMillis() - lastFpsTime >= 1000)
                            {
                                fps = String.valueOf(frameCount) + " fps"; 
                                frameCount = 0;
                                lastFpsTime = System.currentTimeMillis();

                                Paint textPaint = MjpegView.getOverlayPaint(view);

                                Rect bounds = new Rect();
                                textPaint.getTextBounds(fps, 0, fps.length(), bounds);

                                // Adds one pixel of padding on each side around the measured text.
                                int w1 = bounds.width() + 2;
                                int h1 = bounds.height() + 2;

                                Bitmap fpsBm = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888);

                                Canvas c1 = new Canvas(fpsBm);

                                // Centers the text vertically. Ascent is negative, so subtracting
                                // half of ascent plus descent moves the baseline below the middle.
                                float baseline = h1 / 2 - (textPaint.ascent() + textPaint.descent()) / 2 + 1;

                                textPaint.setColor(MjpegView.getOverlayBackgroundColor(view));
                                c1.drawRect(0, 0, w1, h1, textPaint);

                                textPaint.setColor(MjpegView.getOverlayTextColor(view));
                                // Shifting by -bounds.left + 1 places the text's left edge at the
                                // one-pixel padding.
                                c1.drawText(fps, -bounds.left + 1, baseline, textPaint);

                                fpsOverlay = fpsBm;
                            }
                        }
                    }
                }
                catch (IllegalStateException e)
                {
                	// drop this frame and go on with the next one
                }
                catch (IllegalMonitorStateException e)
                {
                	// Ends run immediately and skips the final black paint. The finally block
                	// still runs first.
                	return;
                }
                catch(SocketTimeoutException e)
                {
                	return;
                }
            	catch(SocketException ex)
            	{
            		// Blackens a locked canvas, which the finally block then posts if still
            		// running and streaming.
            		if (c != null)
            			c.drawColor(Color.BLACK);
            		return;
            	}
            	catch(IOException ex)
            	{
            		// Only general I/O errors notify the inactive-stream listener. Socket errors
            		// and timeouts are caught earlier and end without notifying.
            		if (view.inactiveVideoStreamListener != null)
            			view.inactiveVideoStreamListener.onStatusChanged();

            		if (c != null)
            			c.drawColor(Color.BLACK);
            		return;
            	}
            	catch (NegativeArraySizeException e)
                {
            		return;
                }
                finally 
                { 
                    synchronized (holder)
                    {
                        // Posts only a canvas still marked as locked, and only while running.
                        // After a halt, the code after the loop posts it instead.
                        if (c != null && running && MjpegView.isStreaming())
                        {
                            try
                            {
                                holder.unlockCanvasAndPost(c);
                            }
                            catch (IllegalMonitorStateException e)
                            {
                            	return; 
                            }
                            catch (IllegalStateException e)
                            {
                            	return;
                            }

                            // Cleared so the same canvas is not posted a second time.
                            MjpegView.setStreaming(false);
                        }
                    }
                } 
        	}
        }

        synchronized (holder)	
        {
            // If the last canvas was already posted, a fresh one is locked for the black frame.
            // Otherwise the canvas that is still locked is reused.
            if (c != null && !MjpegView.isStreaming())
            {
                try
                {
                    c = holder.lockCanvas();
                }
                catch (IllegalMonitorStateException e)
                {
                    return;
                }
                catch (IllegalStateException e)
                {
                    return;
                }

                MjpegView.setStreaming(true);
            }
            
            if (c != null) {
            	// Leaves the surface black once playback has stopped.
            	c.drawColor(Color.BLACK);
            	
            	if (MjpegView.isStreaming())
            	{
                    try
                    {
                        holder.unlockCanvasAndPost(c);
                    }
                    catch (IllegalMonitorStateException e)
                    {
                        return;
                    }
                    catch (IllegalStateException e)
                    {
                        return;
                    }

                    MjpegView.setStreaming(false);
            	}
            }
        }
    }
}
