/*
 * Routes handler messages to the app: code 1 passes its CallEvent object to onCallEvent, and other
 * codes are dropped.
 */
package valnorel;

import android.os.Handler;
import android.os.Message;

import com.valnorel.android.phone.ValnorelApp;

public class AppHandler extends Handler {
	final ValnorelApp app;
	
	public AppHandler(ValnorelApp app) {
		this.app = app;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			app.onCallEvent((CallEvent)msg.obj);
			break;
		}
	}

}
