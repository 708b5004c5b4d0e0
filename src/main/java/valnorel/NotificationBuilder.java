/*
 * Thin wrapper over one platform Notification.Builder. Each setter forwards its value, so settings
 * build up on that single builder, and build returns the platform's finished Notification. A
 * second build repeats the earlier settings unless a setter has changed them.
 */
package valnorel;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Builds the app's status bar notifications.
 */
public class NotificationBuilder {
    /**
     * Private and never returned, so it can only be changed through this wrapper's setters.
     */
    private final Notification.Builder builder;

    public NotificationBuilder(Context context) {
        this.builder = new Notification.Builder(context);
    }

    public void setSmallIcon(int icon) {
        this.builder.setSmallIcon(icon);
    }

    public void setContentIntent(PendingIntent intent) {
        this.builder.setContentIntent(intent);
    }

    public void setWhen(long when) {
        this.builder.setWhen(when);
    }

    public void setContentTitle(CharSequence title) {
        this.builder.setContentTitle(title);
    }

    public void setContentText(CharSequence text) {
        this.builder.setContentText(text);
    }

    public void setTicker(CharSequence ticker) {
        this.builder.setTicker(ticker);
    }

    public Notification build() {
        return this.builder.build();
    }
}
