/*
 * Sets up and holds process-wide state for a calling app, reached statically through the instance
 * the constructor stores. onCreate does the setup: crash reporting with account and device data,
 * storage folders, preference defaults, the native engine, three wake locks, the proximity and
 * orientation helpers, the purchase manager, and finally the initializers. At runtime, call state
 * comes in through setPhoneState and updateWakeState. These drive the screen and CPU locks through
 * setWakeState and the proximity lock or hold toggle through updateProximityLock, and orientation
 * callbacks feed the same proximity logic. setServicesEnabled switches the Bluetooth controller,
 * connectivity receiver and monitor, and the screen and outgoing-call broadcast receivers on or
 * off together.
 */
package com.valnorel.android.phone;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Process;
import android.preference.PreferenceManager;

import com.videofon.android.app.R;
import com.valnorel.android.ui.InCallScreen;

import java.io.File;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

import valnorel.AccountInitializer;
import valnorel.AccountLine;
import valnorel.AccountManager2;
import valnorel.EngineHandle;
import valnorel.AppConstants;
import valnorel.AppHandler;
import valnorel.AudioInitializer;
import valnorel.BillingType;
import valnorel.BluetoothController;
import valnorel.CacheManager;
import valnorel.CallEvent;
import valnorel.ProximitySensorManager;
import valnorel.CallManager;
import valnorel.ConnectivityMonitor;
import valnorel.CallNotificationManager;
import valnorel.CallStage;
import valnorel.CallUtils;
import valnorel.CodecInitializer;
import valnorel.ContactListFilter;
import valnorel.ContactPhotoLoader;
import valnorel.CrashReportSender;
import valnorel.DebugLog;
import valnorel.DeviceIdentity;
import valnorel.NetworkInitializer;
import valnorel.OrientationController;
import valnorel.OrientationListener;
import valnorel.PhoneState;
import valnorel.PjsipInitializer;
import valnorel.ProximityConfig;
import valnorel.PurchaseManager;
import valnorel.ScreenReceiver;
import valnorel.ScreenStateManager;
import valnorel.WakeState;
import valnorel.WrapperLoadThread;
import valnorel.ThreadUtils;

/**
 * Crash reports are announced to the user with a toast and carry only the listed fields. The
 * logcat arguments limit the attached log to the last 200 lines in time format.
 */
@ReportsCrashes(
   formKey = "",
   mode = ReportingInteractionMode.TOAST,
   resToastText = R.string.toast_general_error,
   logcatArguments = { "-t", "200", "-v", "time" },
   customReportContent = {
      ReportField.PHONE_MODEL, ReportField.ANDROID_VERSION, ReportField.PACKAGE_NAME, ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.USER_CRASH_DATE, ReportField.STACK_TRACE, ReportField.PRODUCT, ReportField.DISPLAY, ReportField.LOGCAT,
      ReportField.USER_APP_START_DATE, ReportField.BRAND, ReportField.CUSTOM_DATA
   }
)
public class ValnorelApp extends Application implements OrientationListener {
   // Computed once when the class loads, from the external storage path. The trailing slash lets
   // callRecordingsDir append its subfolder name directly.
   public static final String valnorelDir = Environment.getExternalStorageDirectory().getPath() + "/valnorel/";
   public static final String callRecordingsDir = valnorelDir + "CallRecordings/";
   // Assigned in the constructor, so it stays null until the framework instantiates the
   // Application; getApp, getAppInstance and getContext all read it.
   private static ValnorelApp instance;
   public String accountName;
   private DeviceIdentity deviceInfo;
   public PurchaseManager purchaseManager;
   public String versionName;
   public int versionCode;
   private BluetoothController bluetoothController;
   private ComponentName connectivityReceiver;
   public Activity currentActivity;
   private boolean initialized;
   private ScreenStateManager screenStateManager;
   private ContactListFilter contactListFilter;
   private ContactPhotoLoader contactPhotoLoader;
   public EngineHandle nativeLib;
   public ProximitySensorManager proximitySensorManager;
   // Acquiring this lock turns the screen on and keeps it on; setWakeState holds it in the FULL
   // state.
   private PowerManager.WakeLock fullWakeLock;
   // Keeps the CPU running, and when released pokes the screen on; setWakeState holds it only in
   // the PARTIAL state.
   private PowerManager.WakeLock partialWakeLock;
   private PowerManager.WakeLock proximityWakeLock;
   private SharedPreferences preferences;
   protected InCallScreen inCallScreen;
   // When true, updateProximityLock takes the acquire-or-hold branch even outside OFFHOOK, unless
   // the orientation forces release. setPhoneState resets it on every real state change.
   private boolean suppressProximity;
   private boolean hasPendingPurchase;
   private OrientationController orientationController;
   private String pendingNumber;
   public ConnectivityMonitor connectivityMonitor;
   public CallManager callManager = CallManager.getInstance();
   // Starts at SLEEP to match the fact that no lock is held yet. setWakeState compares against it,
   // so requesting the current state again never acquires a lock twice.
   private WakeState wakeState = WakeState.SLEEP;
   // Starts at 0, which sends updateProximityLock down the release branch until
   // onOrientationChanged reports another value.
   private int orientation = 0;
   PhoneState phoneState = PhoneState.IDLE;
   public boolean proximityEnabled = false;
   // Used only when proximityEnabled is false. It records whether updateProximityLock has put the
   // active call on hold, so toggleHold runs once per transition rather than on every update.
   public boolean holdActive = false;
   private String lastDialedNumber = null;
   private boolean exitRequested = false;
   public CacheManager cacheManager;
   public boolean settingsChanged = false;
   private Handler handler = new AppHandler(this);
   public AccountManager2 accountManager;
   // Registered and unregistered only by setServicesEnabled. The paired flag tracks registration,
   // because unregisterReceiver throws for a receiver that is not registered.
   private final BroadcastReceiver screenReceiver = new ScreenReceiver(this, (byte)0);
   private boolean screenReceiverRegistered = false;
   private final BroadcastReceiver outgoingCallReceiver = new OutgoingCallReceiver();
   private boolean outgoingCallReceiverRegistered = false;
   private boolean callActive = false;
   private boolean proximityLockCleared = false;

   public static ValnorelApp getApp() {
      return instance;
   }

   // Only events with a non-null result make the notification manager refresh; others are ignored.
   // The event itself must not be null.
   public static void onCallEvent(CallEvent event) {
      if(event.result != null) {
         CallNotificationManager.getInstance().updateUserNotificationService(true);
      }
   }

   // The framework creates the Application once per process. Storing it here lets the static
   // accessors work even before onCreate, although fields set in onCreate are still unset at that
   // point.
   public ValnorelApp() {
      instance = this;
   }

   public static ValnorelApp getAppInstance() {
      return instance;
   }

   // Throws a NullPointerException if called before the constructor has run.
   public static Context getContext() {
      return instance.getApplicationContext();
   }

   @Override
   public void onCreate() {
      // Crash reporting is set up before anything else, so failures later in onCreate are
      // reported. The default config is replaced by one that also sends in dev mode, and reports
      // go through CrashReportSender.
      ACRA.init(this);
      ACRAConfiguration config = ACRA.getNewDefaultConfig(this);
      config.setSendReportsInDevMode(true);
      ACRA.setConfig(config);
      CrashReportSender sender = new CrashReportSender();
      ACRA.getErrorReporter().setReportSender(sender);
      ACRA.getErrorReporter().putCustomData("revision", String.valueOf(23545));
      // Takes the first account of the com.google type, or an empty string when there is none. The
      // name is attached to crash reports and exposed through the public field.
      Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
      this.accountName = accounts != null && accounts.length > 0 ? accounts[0].name : "";
      this.deviceInfo = DeviceIdentity.getInstance(this);
      ACRA.getErrorReporter().putCustomData("account_name", this.accountName);
      ACRA.getErrorReporter().putCustomData("device_id", this.deviceInfo.getDeviceId());
      // Called only after crash reporting and the identity data are in place.
      super.onCreate();
      this.accountManager = AccountManager2.getInstance();
      // Identifies the manifest-declared receiver that setConnectivityReceiverEnabled turns on and
      // off.
      this.connectivityReceiver = new ComponentName(this.getPackageName(), ConnectivityReceiver.class.getCanonicalName());

      try {
         // If the package lookup throws NameNotFoundException, versionName stays null and
         // versionCode stays 0, and the error is only logged.
         this.versionName = this.getApplicationContext().getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0).versionName;
         this.versionCode = this.getApplicationContext().getPackageManager().getPackageInfo(this.getApplicationContext().getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         DebugLog.log("ValnorelApp", e.getMessage(), e);
      }

      // mkdir creates only the last path element. The base folder must therefore be made before
      // the recordings folder inside it.
      File valnorelFolder = new File(valnorelDir);
      if(!valnorelFolder.isDirectory()) {
         valnorelFolder.mkdir();
      }

      File recordingsFolder = new File(callRecordingsDir);
      if(!recordingsFolder.isDirectory()) {
         recordingsFolder.mkdir();
      }

      // Passing true re-reads each defaults file on every start. Keys added later get their
      // defaults, while values the user already set are kept.
      PreferenceManager.setDefaultValues(this, R.xml.audio_preferences, true);
      PreferenceManager.setDefaultValues(this, R.xml.advanced_preferences, true);
      PreferenceManager.setDefaultValues(this, R.xml.connectivity_preference, true);
      this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
      // Gives the call manager the AppHandler built with this object, so call events are delivered
      // through it.
      this.callManager.setHandler(this.handler);
      this.connectivityMonitor = new ConnectivityMonitor(this);

      // the native library could not be loaded
      try {
         // If the engine cannot load, restartApp ends the process, so the rest of onCreate never
         // runs with a null nativeLib.
         this.nativeLib = EngineHandle.getInstance();
      } catch (UnsatisfiedLinkError e) {
         this.restartApp();
      } catch (ExceptionInInitializerError e) {
         this.restartApp();
      }

      this.cacheManager = new CacheManager();
      CallNotificationManager.start(this);
      this.screenStateManager = new ScreenStateManager(this);
      PowerManager powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
      this.fullWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "ValnorelApp");
      this.partialWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ValnorelApp");
      this.proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ValnorelApp");
      // The orientation controller is created only when the proximity lock exists. Otherwise it
      // stays null and setPhoneState skips the orientation handling.
      if(this.hasProximityWakeLock()) {
         this.orientationController = new OrientationController(this, this);
      }

      this.proximitySensorManager = new ProximitySensorManager(this, this.screenStateManager, new ProximityConfig());
      // The disable preference defaults to true, so the sensor is used only after the user turns
      // that preference off, and then only on supported devices. For example, with the preference
      // off on an HTC device at API 10, proximityEnabled stays false.
      if(!this.preferences.getBoolean(this.getText(R.string.pref_key_disable_proximity_sensor).toString(), true)) {
         this.proximityEnabled = isProximitySensorSupported();
      }

      this.purchaseManager = new PurchaseManager(this);
      // The purchase manager is always constructed. It is initialized only when the stored
      // purchase_available flag is true and the billing type is in-app purchase.
      if(this.isPurchaseAvailable() && AppConstants.purchaseType.equals(BillingType.IN_APP_PURCHASE)) {
         this.purchaseManager.initialize();
      }

      // The initializers run in this fixed order after all fields are set. initialized becomes
      // true only if every one of them returns without throwing.
      CodecInitializer.init(this);
      PjsipInitializer.init(this);
      AudioInitializer.init(this);
      NetworkInitializer.init(this);
      AccountInitializer.init(this);
      this.initialized = true;
   }

   public final ScreenStateManager getScreenStateManager() {
      return this.screenStateManager;
   }

   public final void setSuppressProximity(boolean suppressProximity) {
      this.suppressProximity = suppressProximity;
      this.updateProximityLock(this.callManager.getState());
   }

   public final void clearPendingPurchase() {
      this.hasPendingPurchase = false;
   }

   public final boolean hasPendingPurchase() {
      return this.hasPendingPurchase;
   }

   // Returns the line of the call manager's active call, which may be null, as updateWakeState
   // allows for.
   public final AccountLine getCurrentCall() {
      return this.callManager.getActiveCall().getLine();
   }

   public final void setInCallScreenInstance(InCallScreen inCallScreen) {
      this.inCallScreen = inCallScreen;
   }

   public final PhoneState getPhoneState() {
      return this.phoneState;
   }

   // Derives the phone state from the active line, treating no line as IDLE, and refreshes the
   // in-call screen. It then asks for FULL wake while the call is ringing, dialing, or keeping the
   // screen on, and for SLEEP otherwise. For example, a connected call whose keepsScreenOn is true
   // while the in-call screen is hidden yields SLEEP.
   public final void updateWakeState() {
      AccountLine call = this.callManager.getActiveCall().getLine();
      PhoneState state;
      if(call == null) {
         state = PhoneState.IDLE;
      } else {
         state = call.getState();
      }

      // Read before updateScreen runs, so the keep-screen-on decision uses the visibility as it
      // was before the refresh.
      boolean screenShowing = this.isInCallScreenShowing();
      if(this.inCallScreen != null) {
         this.inCallScreen.updateScreen();
      }

      if(state == PhoneState.OFFHOOK) {
         CallUtils.onOffhook(this);
      }

      boolean ringing = state == PhoneState.RINGING;
      boolean dialing;
      boolean keepScreenOn;
      if(call == null) {
         dialing = false;
         keepScreenOn = false;
      } else {
         dialing = call.getForegroundLine().getStage() == CallStage.DIALING;
         keepScreenOn = CallUtils.keepsScreenOn(call) && screenShowing;
      }

      WakeState newWakeState;
      if(!ringing && !dialing && !keepScreenOn) {
         newWakeState = WakeState.SLEEP;
      } else {
         newWakeState = WakeState.FULL;
      }

      this.setWakeState(newWakeState);
   }

   // Does nothing when the state is unchanged. A repeated state therefore neither re-evaluates
   // proximity nor resets suppressProximity.
   public final void setPhoneState(PhoneState state) {
      if(state != this.phoneState) {
         this.phoneState = state;
         this.updateProximityLock(state);
         if(this.orientationController != null) {
            // The reset happens after updateProximityLock has already used the previous
            // orientation. The controller then listens only while the call is OFFHOOK.
            this.orientation = 0;
            OrientationController controller = this.orientationController;
            boolean offhook;
            if(state == PhoneState.OFFHOOK) {
               offhook = true;
            } else {
               offhook = false;
            }

            controller.setEnabled(offhook);
         }

         // Cleared after the lock update above, so the reset only affects the next call to
         // updateProximityLock.
         this.suppressProximity = false;
         InCallScreen screen = this.inCallScreen;
         boolean inCall;
         if(state == PhoneState.OFFHOOK) {
            inCall = true;
         } else {
            inCall = false;
         }

         if(screen != null) {
            this.inCallScreen.setDisplayFlag(inCall);
         }
      }

   }

   public final boolean isInCallScreenShowing() {
      return this.inCallScreen == null?false:this.inCallScreen.isScreenShowing();
   }

   public final void finishInCallScreen() {
      if(this.inCallScreen != null) {
         this.inCallScreen.finish();
      }

   }

   // Synchronized so that concurrent callers cannot interleave acquire and release. The new lock
   // is taken before the old one is dropped, so there is no gap; for example, going from PARTIAL
   // to FULL acquires the full lock, then releases the partial one. The default branch handles
   // SLEEP by releasing both.
   public final void setWakeState(WakeState state) {
      synchronized(this) {
         WakeState current = this.wakeState;
         if(current != state) {
            switch(state) {
            case PARTIAL:
               this.partialWakeLock.acquire();
               if(this.fullWakeLock.isHeld()) {
                  this.fullWakeLock.release();
               }
               break;
            case FULL:
               this.fullWakeLock.acquire();
               if(this.partialWakeLock.isHeld()) {
                  this.partialWakeLock.release();
               }
               break;
            default:
               if(this.fullWakeLock.isHeld()) {
                  this.fullWakeLock.release();
               }

               if(this.partialWakeLock.isHeld()) {
                  this.partialWakeLock.release();
               }
            }

            this.wakeState = state;
         }

      }
   }

   public final void startMainScreen() {
      this.startActivity(CallUtils.createMainIntent());
   }

   // Runs under the proximity lock's monitor. For example, OFFHOOK at orientation 1 with
   // proximityEnabled acquires the lock. The same case without proximityEnabled puts the call on
   // hold once and sets holdActive, and a later IDLE toggles the hold back off.
   public final void updateProximityLock(PhoneState state) {
      if(this.hasProximityWakeLock()) {
         PowerManager.WakeLock lock = this.proximityWakeLock;
         synchronized(lock) {
            // in orientations 0 and 2 the proximity lock is always released
            boolean releaseForOrientation;
            if(this.orientation != 2 && this.orientation != 0) {
               releaseForOrientation = false;
            } else {
               releaseForOrientation = true;
            }

            // && binds tighter than ||. Release happens when the call is not OFFHOOK and not
            // suppressed, or whenever the orientation forces it.
            if(state != PhoneState.OFFHOOK && !this.suppressProximity || releaseForOrientation) {
               if(this.proximityEnabled) {
                  if(this.proximityWakeLock.isHeld()) {
                     this.proximityWakeLock.release();
                  }
               } else if(this.holdActive) {
                  this.holdActive = false;
                  this.callManager.getActiveCall().toggleHold();
               }
            } else if(this.proximityEnabled) {
               if(!this.proximityWakeLock.isHeld()) {
                  this.proximityWakeLock.acquire();
               }
            } else if(!this.holdActive) {
               this.holdActive = true;
               this.callManager.getActiveCall().toggleHold();
            }
         }
      }

   }

   // For example, SDK 8 gives false; SDK 10 with manufacturer "HTC" gives false after lowercasing;
   // SDK 15 gives true on any device. Build.BRAND is not lowercased, so it only matches a
   // lowercase "htc".
   public static boolean isProximitySensorSupported() {
      String brand = Build.BRAND;
      int sdk = Build.VERSION.SDK_INT;
      String manufacturer = Build.MANUFACTURER.toLowerCase();
      boolean supported;
      // HTC devices on API 9 and 10 are excluded
      if(sdk >= 9 && (sdk != 9 && sdk != 10 || !manufacturer.contains("htc") && !brand.contains("htc"))) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }

   private boolean hasProximityWakeLock() {
      return this.proximityWakeLock != null;
   }

   // Called by OrientationController. It re-evaluates proximity using the call manager's current
   // state, not the stored phoneState field.
   @Override
   public final void onOrientationChanged(int orientation) {
      this.orientation = orientation;
      this.updateProximityLock(this.callManager.getState());
   }

   public final SharedPreferences getPreferences() {
      return this.preferences;
   }

   public final String getPendingNumber() {
      return this.pendingNumber;
   }

   public final void setPendingNumber(String pendingNumber) {
      this.pendingNumber = pendingNumber;
   }

   // Only null means no pending number; an empty string still counts as pending.
   public final boolean hasPendingNumber() {
      return this.pendingNumber != null;
   }

   // commit writes synchronously. onCreate reads this flag to decide on purchase initialization,
   // so a change affects that decision only on the next start.
   public final void setPurchaseAvailable(boolean available) {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putBoolean("purchase_available", available);
      editor.commit();
   }

   public final boolean isPurchaseAvailable() {
      return this.preferences.getBoolean("purchase_available", false);
   }

   public final void setG729Purchased(boolean purchased) {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putBoolean("g729_purchased", purchased);
      editor.commit();
   }

   public final boolean isG729Purchased() {
      return this.preferences.getBoolean("g729_purchased", false);
   }

   // The branch follows CallUtils.isEnabled after the set, not the argument itself. The
   // registration flags make repeated enables or disables skip receivers already in the requested
   // state, whereas the Bluetooth register and unregister calls run every time. settingsChanged is
   // cleared on both paths.
   public final void setServicesEnabled(boolean enabled) {
      CallUtils.setEnabled(enabled);
      if(CallUtils.isEnabled()) {
         if(this.bluetoothController == null) {
            this.bluetoothController = new BluetoothController(this);
         }

         this.bluetoothController.register();
         this.setConnectivityReceiverEnabled(true);
         this.connectivityMonitor.enable();
         if(!this.screenReceiverRegistered) {
            IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            screenFilter.addAction("android.intent.action.SCREEN_ON");
            this.registerReceiver(this.screenReceiver, screenFilter);
            this.screenReceiverRegistered = true;
         }

         if(!this.outgoingCallReceiverRegistered) {
            IntentFilter outgoingFilter = new IntentFilter("android.intent.action.NEW_OUTGOING_CALL");
            this.registerReceiver(this.outgoingCallReceiver, outgoingFilter);
            this.outgoingCallReceiverRegistered = true;
         }
      } else {
         if(this.bluetoothController != null) {
            this.bluetoothController.unregister();
         }

         this.connectivityMonitor.disable();
         this.setConnectivityReceiverEnabled(false);
         if(this.screenReceiverRegistered) {
            this.unregisterReceiver(this.screenReceiver);
            this.screenReceiverRegistered = false;
         }

         if(this.outgoingCallReceiverRegistered) {
            this.unregisterReceiver(this.outgoingCallReceiver);
            this.outgoingCallReceiverRegistered = false;
         }
      }

      this.settingsChanged = false;
   }

   public final DeviceIdentity getDeviceInfo() {
      return this.deviceInfo;
   }

   // The names contactPhotos and contactListFilter are served from this object. Each is created on
   // its first request and reused afterwards, and the photo loader is initialized only when it is
   // created; every other name goes to the platform.
   @Override
   public Object getSystemService(String name) {
      Object service;
      if("contactPhotos".equals(name)) {
         if(this.contactPhotoLoader == null) {
            this.contactPhotoLoader = ContactPhotoLoader.getInstance(this);
            this.contactPhotoLoader.initialize();
         }

         service = this.contactPhotoLoader;
      } else if("contactListFilter".equals(name)) {
         if(this.contactListFilter == null) {
            this.contactListFilter = ContactListFilter.getInstance(this);
         }

         service = this.contactListFilter;
      } else {
         service = super.getSystemService(name);
      }

      return service;
   }

   private void setConnectivityReceiverEnabled(boolean enabled) {
      int state;
      if(enabled) {
         state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
      } else {
         state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
      }

      // DONT_KILL_APP keeps the running process alive while the manifest receiver's enabled state
      // changes.
      this.getPackageManager().setComponentEnabledSetting(this.connectivityReceiver, state, PackageManager.DONT_KILL_APP);
   }

   // Applies the lowest platform thread priority through ThreadUtils; resetThreadPriority restores
   // the default.
   public static void lowerThreadPriority() {
      ThreadUtils.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
   }

   public static void resetThreadPriority() {
      ThreadUtils.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
   }

   public final boolean isInitialized() {
      return this.initialized;
   }

   public final boolean isCallActive() {
      return this.callActive;
   }

   public final void setCallActive(boolean callActive) {
      this.callActive = callActive;
   }

   // Only resets the proximityLockCleared flag; it does not touch proximityWakeLock.
   public final void clearProximityLock() {
      this.proximityLockCleared = false;
   }

   // Starts WrapperLoadThread, waits four seconds, then exits the process with status 0. An
   // interrupt only cuts the wait short. Because onCreate calls it on the main thread, startup
   // blocks for that time.
   private void restartApp() {
      (new WrapperLoadThread(this)).start();

      try {
         Thread.sleep(4000L);
      } catch (InterruptedException e) {
         ;
      }

      System.exit(0);
   }

   public final String getLastDialedNumber() {
      return this.lastDialedNumber;
   }

   public final void setLastDialedNumber(String lastDialedNumber) {
      this.lastDialedNumber = lastDialedNumber;
   }

   // Only stores and returns the flag; nothing in this class acts on it.
   public final boolean isExitRequested() {
      return this.exitRequested;
   }

   public final void setExitRequested(boolean exitRequested) {
      this.exitRequested = exitRequested;
   }
}
