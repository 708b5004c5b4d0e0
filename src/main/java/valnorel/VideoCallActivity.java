/*
 * Shows a full-screen VideoCallView and passes the activity's resume and pause on to it. The view
 * is paused before the activity and resumed after it.
 */
package valnorel;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public class VideoCallActivity extends Activity {
	private GLSurfaceView glView;
	@Override protected void onCreate(Bundle state) {
		super.onCreate(state);
		glView = new VideoCallView(this);
		setContentView(glView);
	}
	@Override protected void onResume() {
		super.onResume();
		glView.onResume();
	}
	@Override protected void onPause() {
		glView.onPause();
		super.onPause();
	}
}
