/*
 * Sizes a SurfaceView to a 4:3 frame and manages the render threads that draw an MJPEG stream onto
 * its surface. surfaceCreated and surfaceDestroyed track whether the surface is ready, and the
 * first surfaceChanged queues a render thread and passes it the surface size. setSource replaces
 * the queued thread with one bound to the input stream and starts it, but only while MainActivity
 * is active and nothing is already playing. stopPlayback hands teardown to a RenderThreadStopTask
 * on a separate thread. The static accessors let outside code read and set this view's private
 * state, and a static volatile flag is shared by all instances.
 */
package com.valnorel.android.external.elcom.mjpeg;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;

import java.util.LinkedList;

import valnorel.DebugLog;
import valnorel.MjpegInputStream;
import valnorel.MjpegRenderThread;
import valnorel.PlaybackCallback;
import valnorel.RenderThreadStopTask;
import valnorel.StatusCallback;

public class MjpegView extends SurfaceView implements SurfaceHolder.Callback
{
    public MjpegInputStream source = null;
    
    private int displayMode;

    private int overlayPosition;
    private int overlayTextColor;
    private int overlayBackgroundColor;
    private Paint overlayPaint;

    int width;
    int height;
    int measuredWidth;
    int measuredHeight;
    
    private boolean stopRequested = false;
    private boolean surfaceReady = false;
    
    private SurfaceHolder surfaceHolder;
    private int lastWidth;
    private int lastHeight;
    
    private final ValnorelApp app = ValnorelApp.getAppInstance();
    private final MainActivity mainActivity = MainActivity.getInstance();
    /**
     * Volatile, so a write made by setStreaming on one thread is visible to isStreaming callers on
     * other threads.
     */
    private static volatile boolean streaming = false;
    
    SharedPreferences prefs = app.getPreferences();
	SharedPreferences.Editor prefsEditor = prefs.edit();
	Configuration config = getResources().getConfiguration();
	private Context mContext;
    
    // Render threads that play the video stream
    private LinkedList<MjpegRenderThread> streams = new LinkedList<MjpegRenderThread>();
    
    public static boolean isStreaming(){
    	return streaming;
    }
    
    public MjpegView(Context context)
    {
        super(context);
        init();
        // mContext is assigned after init(), so init must not rely on it.
        this.mContext = context;
    }

    public MjpegView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
        this.mContext = context;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        
        // In landscape the height is kept and the width is derived; in portrait the reverse. A
        // landscape height of 600 gives 600/3*4 = 800 wide, and a portrait width of 720 gives
        // 720/4*3 = 540 high. Dividing first truncates, so a height of 601 also gives 800.
        if(config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        	measuredWidth = height / 3 * 4;
        	measuredHeight = height;
        } else {
        	measuredWidth = width;
        	measuredHeight = width / 4 * 3;
        }
        
        // EXACTLY specs make the view take these sizes whatever the parent's own mode was.
        super.onMeasure(MeasureSpec.makeMeasureSpec( measuredWidth, MeasureSpec.EXACTLY), 
        		MeasureSpec.makeMeasureSpec( measuredHeight, MeasureSpec.EXACTLY));
    }

	@Override
    public void setKeepScreenOn( boolean keepScreenOn ) {
        super.setKeepScreenOn( keepScreenOn );
    }

    private void init()
    {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        setFocusable(true);
        overlayPaint = new Paint();
        overlayPaint.setTextAlign(Paint.Align.LEFT);
        overlayPaint.setTextSize(12);
        overlayPaint.setTypeface(Typeface.DEFAULT);
        overlayTextColor = Color.WHITE;
        overlayBackgroundColor = Color.BLACK;
        overlayPosition = 6;
        displayMode = 1;
        // The view has not been laid out yet, so these usually start at 0.
        lastWidth = getWidth();
        lastHeight = getHeight();
    }
    
    public final void stopPlayback()
    {
    	DebugLog.log("MjpegView", "STOP"); 

    	setKeepScreenOn(false);
        setBackgroundColor(Color.BLACK);
        
    	// Stopping is handed to RenderThreadStopTask on a new thread, so this method returns before the
    	// stop completes.
    	RenderThreadStopTask task = new RenderThreadStopTask(this);
        Thread thread = new Thread(task);
        thread.start();
    }

    public void surfaceChanged(SurfaceHolder holder, int f, int w, int h)
    {
       	// The first size change queues a render thread with no source, and that thread is not
       	// started here. Every size change passes the new w and h to the head of the list.
       	if(streams.isEmpty()){
       		streams.add( new MjpegRenderThread(this, surfaceHolder));
       	}
       	if(!streams.isEmpty())
       		streams.peek().setSurfaceSize(w, h);
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
    	// Cleared before stopping, so isSurfaceReady already reports false when the stop task
    	// runs.
    	surfaceReady = false;
    	if (isPlaying())
            stopPlayback();
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
    	surfaceReady = true;
    }
    
    public PlaybackCallback activeVideoStreamListener;
    public StatusCallback inactiveVideoStreamListener;
    
    public void setActiveVideoStreamListener(PlaybackCallback videoStreamListener){
    	this.activeVideoStreamListener = videoStreamListener;
    }
    
    public void setInactiveVideoStreamListener(StatusCallback videoStreamListener){
    	this.inactiveVideoStreamListener = videoStreamListener;
    }

    public final void setStopRequested(boolean streamDone) {
		this.stopRequested = streamDone;
	}

    public void setSource(MjpegInputStream source)
    {
        // Nothing happens when MainActivity is inactive, the source is null, or the head thread is
        // already running.
        if (mainActivity.activityActive)
        {
        	DebugLog.log("MjpegView", "START");
        	
            if ((source != null) && (!isPlaying()))
        	{
        		// If surfaceChanged queued a single sourceless thread, removeLast empties the
        		// list, and a new thread bound to source takes its place.
        		if(!streams.isEmpty()){
        			streams.removeLast();
        		}
            	if(streams.isEmpty())
            		streams.add(new MjpegRenderThread(this, surfaceHolder, source));
                setKeepScreenOn(true);
                streams.peek().start();
        	}
        }
    }

    public void setOverlayPaint(Paint p) {
        overlayPaint = p;
    }

    public void setOverlayTextColor(int c){
        overlayTextColor = c;
    }

    public void setOverlayBackgroundColor(int c){
        overlayBackgroundColor = c;
    }

    public void setOverlayPosition(int p){
        overlayPosition = p;
    }

    public void setDisplayMode(int m){
        displayMode = m;
    }

    public final boolean isPlaying(){
        synchronized (streams) {
        	// Returns false when no thread is queued; otherwise it returns the head thread's
        	// isRunning.
        	if(streams.peek() == null || streams.isEmpty())
        		return false;
        	else
        		return streams.peek().isRunning();
		}
    }

	/**
	 * These static helpers take the view as an argument to expose its private fields. getStreams
	 * returns the live list itself, not a copy.
	 */
	public static int getDisplayMode(MjpegView mjpegView) {
		return mjpegView.displayMode;
	}

	public static int setLastWidth(MjpegView mjpegView, int lastWidth) {
		return mjpegView.lastWidth = lastWidth;
	}

	public static boolean setStreaming(boolean streaming) {
		return MjpegView.streaming = streaming;
	}

	public static int getLastWidth(MjpegView mjpegView) {
		return mjpegView.lastWidth;
	}

	public static int setLastHeight(MjpegView mjpegView, int lastHeight) {
		return mjpegView.lastHeight = lastHeight;
	}

	public static int getLastHeight(MjpegView mjpegView) {
		return mjpegView.lastHeight;
	}

	public static int getOverlayBackgroundColor(MjpegView mjpegView) {
		return mjpegView.overlayBackgroundColor;
	}

	public static int getOverlayTextColor(MjpegView mjpegView) {
		return mjpegView.overlayTextColor;
	}

	public static MainActivity getMainActivity(MjpegView mjpegView) {
		return mjpegView.mainActivity;
	}

	public static boolean isSurfaceReady(MjpegView mjpegView) {
		return mjpegView.surfaceReady;
	}

	public static boolean isStopRequested(MjpegView mjpegView) {
		return mjpegView.stopRequested;
	}

	public static int getOverlayPosition(MjpegView mjpegView) {
		return mjpegView.overlayPosition;
	}

	public static Paint getOverlayPaint(MjpegView mjpegView) {
		return mjpegView.overlayPaint;
	}

	public static LinkedList<MjpegRenderThread> getStreams(MjpegView mjpegView) {
		return mjpegView.streams;
	}
}
