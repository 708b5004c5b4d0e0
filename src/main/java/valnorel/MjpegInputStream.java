/*
 * Reads frames, each preceded by a header, and decodes them into bitmaps, skipping some according
 * to quality and the key_fps preference. readFrame marks the stream, scans for SOI_MARKER to
 * measure the header, and takes Content-Length from the header. When there is no such header it
 * measures up to EOF_MARKER instead. The constructor wraps the source in a buffer of
 * FRAME_MAX_LENGTH bytes so that mark and reset can rewind over one header and frame.
 */
package valnorel;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valnorel.android.phone.ValnorelApp;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MjpegInputStream extends DataInputStream {
    private final byte[] SOI_MARKER = {(byte) 0xFF, (byte) 0xD8};
    private final byte[] EOF_MARKER = {(byte) 0xFF, (byte) 0xD9};
    private final String CONTENT_LENGTH = "Content-Length";
    private final static int HEADER_MAX_LENGTH = 100;
    /**
     * Limits both the marker scans and the mark range to 40100 bytes.
     */
    private final static int FRAME_MAX_LENGTH = 40000 + HEADER_MAX_LENGTH;
    private int mContentLength = -1;
    private ValnorelApp app;
    SharedPreferences prefs;
    int quality;
    boolean paused = false;
    int count = 0;
    int fpsSetting;
    float frameBudget;
    int frameInterval;
    boolean throttle;

    public final void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Returns the number of bytes read up to and including the last byte of sequence, or -1 after
     * FRAME_MAX_LENGTH bytes without a match. For example, one byte followed by the two marker
     * bytes gives 3.
     */
    private static int getEndOfSequence(DataInputStream in, byte[] sequence) throws IOException {
        int seqIndex = 0;
        byte c;
        for (int i = 0; i < FRAME_MAX_LENGTH; i++) {
            c = (byte) in.readUnsignedByte();
            if (c == sequence[seqIndex]) {
                seqIndex++;
                if (seqIndex == sequence.length) return i + 1;
            } else seqIndex = 0;
        }
        return -1;
    }

    // <editor-folder defaultstate="collapsed" desc="Decode and return the next frame as a bitmap">
    public final Bitmap readFrame() throws IOException {
        mark(FRAME_MAX_LENGTH);
        int end = getEndOfSequence(this, SOI_MARKER);
        // The header is every byte before the marker; for example, a scan result of 60 gives a
        // header of 58 bytes.
        int headerLen = (end < 0) ? (-1) : (end - SOI_MARKER.length);
        reset();
        byte[] header = new byte[headerLen];
        readFully(header);
        try {
            ByteArrayInputStream headerIn = new ByteArrayInputStream(header);
            Properties props = new Properties();
            props.load(headerIn);
            // A missing Content-Length makes parseInt throw NumberFormatException. The length is
            // then measured from just after the header through EOF_MARKER.
            mContentLength = Integer.parseInt(props.getProperty(CONTENT_LENGTH));
        } catch (NumberFormatException nfe) {
            mContentLength = getEndOfSequence(this, EOF_MARKER);
        }
        // Rewinds to the mark again and skips the header, so frameData begins at the start marker.
        reset();
        byte[] frameData = new byte[mContentLength];
        skipBytes(headerLen);
        readFully(frameData);
        Bitmap bm = null;
        count += 1;
        frameBudget -= 1;
        // Quality 100 decodes every frame. Above 50, a frame is dropped whenever the budget falls
        // below 1, and the budget is then refilled; with key_fps 100 it starts at 10 and refills
        // to 5. Otherwise the first two frames are decoded and after that only every
        // frameInterval-th frame, with the interval forced to 15 below quality 11.
        if (quality == 100) {
            bm = BitmapFactory.decodeStream(new ByteArrayInputStream(frameData, 0, mContentLength));
        } else {
            if (quality > 50) {
                if (frameBudget < 1) {
                    frameBudget = fpsSetting / 10 / 2;
                } else {
                    bm = BitmapFactory.decodeStream(
                            new ByteArrayInputStream(frameData, 0, mContentLength));
                }
            } else {
                if (quality < 11) frameInterval = 15;
                if (count >= 3 && count % frameInterval != 0) {
                    // A skipped frame returns null after its bytes have been consumed.
                    return bm;
                } else {
                    bm = BitmapFactory.decodeStream(
                            new ByteArrayInputStream(frameData, 0, mContentLength));
                }
            }
        }
        return bm;
    }
    // </editor-folder>

    public MjpegInputStream(InputStream in) {
        super(new BufferedInputStream(in, FRAME_MAX_LENGTH));
        app = ValnorelApp.getAppInstance();
        prefs = app.getPreferences();
        paused = false;
        count = 0;
        fpsSetting = Integer.parseInt(prefs.getString("key_fps", "100"));
        frameBudget = fpsSetting / 10;
        frameInterval = Math.round(100 / fpsSetting);
        throttle = true;
    }
}
