/*
 * Runs the app under Robolectric from the splash screen to the main screen, then points the
 * default account and door 1 at a local DoorStation. It waits for a SIP registration and for MJPEG
 * frames, and then opens each settings row in turn. shot draws each screen into a 480 by 800
 * bitmap and overlays the last frame posted to the HostSurface shadow, which gives SurfaceView a
 * surface backed by a bitmap. waitFor polls conditions that real threads change by moving the main
 * looper's clock forward while it sleeps.
 */
package com.valnorel.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.external.elcom.mjpeg.MjpegView;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.AccountsActivity;
import com.valnorel.android.ui.SplashScreen;
import com.videofon.android.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import valnorel.AccountManager2;
import valnorel.AccountRecord;
import valnorel.DoorRecord;
import valnorel.DoorStation;

/**
 * Starts the app the way its host does, under Robolectric: the manifest's application, then the
 * launcher, with the door-station stand-in on 127.0.0.1, and writes a PNG of each screen it opens to
 * target/start/. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.HostSurface.class)
public class StartApp {
   /**
    * Local ports for the door station; the account host and the video URL below are built from
    * them.
    */
   private static final int SIP_PORT = 5062;
   private static final int HTTP_PORT = 8082;
   private final File folder = new File("target/start");

   @Test
   public void start() throws Exception {
      folder.mkdirs();
      SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
      shot(splash, "splash");
      // Waiting moves the main looper's clock forward, so the delay the splash screen posts before
      // starting the next activity runs out.
      waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
      // getNextStartedActivity takes the intent out of the queue, unlike the peek call above.
      Intent next = shadowOf(splash).getNextStartedActivity();
      MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

      // The first start stored the default account and doors; point them at the door station.
      AccountManager2 store = AccountManager2.getInstance();
      AccountRecord account = store.getDefaultAccount();
      DoorStation door = new DoorStation(SIP_PORT, HTTP_PORT, account.getUsername(), account.getPassword());
      // The station is started before the account is changed, so registration finds it already
      // listening.
      door.start();
      try {
         account.setHost("127.0.0.1:" + SIP_PORT);
         store.updateAccount(account);
         DoorRecord entry = MainActivity.doors.getDoor(1);
         entry.setVideoStream("127.0.0.1:" + HTTP_PORT + "/mjpg/video.mjpg");
         entry.setUsername(account.getUsername());
         entry.setPassword(account.getPassword());
         MainActivity.doors.updateDoor(entry);
         // The activity is created directly rather than through Robolectric, and only its
         // activateAccount method is used.
         new AccountsActivity().activateAccount(account);
         // Registration counts as done once the station has stored a contact.
         waitFor(() -> door.getRegisteredContact() != null);

         // camera_one is clicked here and again after the main shot.
         main.findViewById(R.id.camera_one).performClick();
         MjpegView video = (MjpegView)main.findViewById(R.id.videoView1);
         // Robolectric's SurfaceView never reports its surface; the host would.
         video.surfaceCreated(video.getHolder());
         video.surfaceChanged(video.getHolder(), 0, video.getWidth(), video.getHeight());
         // More than 3 frames, so at least four, means the view has posted a picture for the shot.
         waitFor(() -> door.getFramesSent() > 3);
         // Invalidating makes the shadow build the options menu, which is read after the shot.
         main.invalidateOptionsMenu();
         shot(main, "main");
         System.out.println("Door station: registered " + door.getRegisteredContact() + ", frames sent " + door.getFramesSent());
         main.findViewById(R.id.camera_one).performClick();

         android.view.Menu menu = shadowOf(main).getOptionsMenu();
         // The settings item is found by comparing each title with the settings string, not by its
         // id.
         for(int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if(item.getTitle().toString().equals(main.getString(R.string.settings))) {
               main.onOptionsItemSelected(item);
            }
         }
         Activity settings = open(shadowOf(main).getNextStartedActivity(), "settings");
         String[] rows = {"accounts", "telephony", "door_control", "doors", "about"};
         // Row i is clicked and the intent it starts is opened at once, so each name in rows must
         // match the list's order.
         for(int i = 0; i < rows.length; i++) {
            ListView list = (ListView)settings.findViewById(android.R.id.list);
            list.performItemClick(list.getChildAt(i), i, i);
            open(shadowOf(settings).getNextStartedActivity(), rows[i]);
         }
      } finally {
         // The station is stopped even after a timeout, which frees its ports for the next run.
         door.stop();
      }
   }

   private Activity open(Intent intent, String name) throws IOException {
      // setup runs the whole lifecycle up to resume before the shot.
      Activity activity = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
      shot(activity, name);
      return activity;
   }

   @SuppressWarnings("unchecked")
   private static Class<? extends Activity> intentClass(Intent intent) {
      try {
         // This needs an explicit intent; a missing class turns into an unchecked error that fails
         // the test.
         return (Class<? extends Activity>)Class.forName(intent.getComponent().getClassName());
      } catch (ClassNotFoundException e) {
         throw new IllegalStateException(e);
      }
   }

   private void shot(Activity activity, String name) throws IOException {
      // Idling first runs pending layout and posted work, so the shot shows the settled screen.
      shadowOf(Looper.getMainLooper()).idle();
      View root = activity.getWindow().getDecorView();
      // The size is fixed at 480 by 800, whatever the shadow display reports.
      root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 480, 800);
      Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      root.draw(canvas);
      View video = activity.findViewById(R.id.videoView1);
      // posted is static and holds the last frame from any surface, and it is drawn only on
      // screens that have videoView1.
      if(video != null && HostSurface.posted != null) {
         int[] at = new int[2];
         video.getLocationInWindow(at);
         // getLocationInWindow gives the view's offset in the window, so the frame lands where the
         // view was laid out.
         canvas.drawBitmap(HostSurface.posted, at[0], at[1], null);
      }
      try(FileOutputStream out = new FileOutputStream(new File(this.folder, name + ".png"))) {
         // PNG is lossless, so the quality value of 100 makes no difference.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
   }

   /**
    * The host's side of a SurfaceView: a surface to draw on, whose last posted picture goes into the
    * screen's PNG, as the device's compositor would show it.
    */
   @Implements(SurfaceView.class)
   public static class HostSurface extends ShadowSurfaceView {
      /**
       * Static so that shot can read it without a shadow instance; it keeps its value from one
       * screen to the next.
       */
      static Bitmap posted;
      private Bitmap surface;
      private final SurfaceHolder holder = new FakeSurfaceHolder() {
         @Override
         public Canvas lockCanvas() {
            // realView is the SurfaceView that this shadow stands for.
            View view = HostSurface.this.realView;
            if(surface == null) {
               // The bitmap is created on the first lock at the view's size then and is never
               // resized. Math.max keeps the size at least 1, because createBitmap rejects a zero
               // width or height.
               surface = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            }
            return new Canvas(surface);
         }

         @Override
         public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored; the whole bitmap is always handed out.
            return lockCanvas();
         }

         @Override
         public void unlockCanvasAndPost(Canvas canvas) {
            // A copy is taken so that later drawing into surface leaves the posted frame
            // unchanged.
            posted = surface.copy(Bitmap.Config.ARGB_8888, false);
         }
      };

      @Override
      @Implementation
      protected SurfaceHolder getHolder() {
         // The same holder is returned every time, so the MjpegView draws through this one.
         return this.holder;
      }
   }

   private static void waitFor(BooleanSupplier condition) throws InterruptedException {
      // Up to 200 rounds of 50 ms, about ten seconds in all. Each round moves looper time forward
      // and also sleeps, so both looper tasks and real threads can make progress.
      for(int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
         shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
         Thread.sleep(50);
      }
      // The condition is checked once more, so a change made during the last sleep still counts as
      // success.
      if(!condition.getAsBoolean()) {
         throw new IllegalStateException("timed out");
      }
   }
}
