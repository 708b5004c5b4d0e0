package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

// Updates the displayed stream.

public class RefreshTask2 implements Runnable {

    final MainActivity activity;

    public RefreshTask2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.updateStreamView(activity);
    }

}
