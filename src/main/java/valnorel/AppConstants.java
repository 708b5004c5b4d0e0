/*
 * Sets up app-wide constants once, when the class is first loaded. These are the preference key
 * table, the configuration entries, the activity classes to start, and default account and camera
 * settings. Everything is filled in the static block, partly from DeviceInfo support checks and
 * partly from string resources. Most fields are final, but configItems, defaultMode and
 * defaultColor are plain statics that other code can reassign.
 */
package valnorel;

import android.graphics.Color;
import android.os.Environment;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The static block reads strings through ValnorelApp.getAppInstance(), so this class must first be
 * used only after that instance exists.
 */
public class AppConstants
{
  /**
   * Fixed at class load from the external storage root; for example, a root of /storage/emulated/0
   * gives /storage/emulated/0/Doorline/.
   */
  public static final String dataDirectory = Environment.getExternalStorageDirectory().getPath() + "/Doorline/";
  public static final BillingType purchaseType = BillingType.IN_APP_PURCHASE;
  /**
   * Twenty preference resource ids, one per slot. Slots 2 and 5 are never assigned and stay 0.
   * Slots 4 and 6 stay 0 unless the device checks below pass.
   */
  public static final int[] prefKeys = new int[20];
  public static List<HashMap<String, String>> configItems;
  public static final Class<?> mainActivityClass;
  public static final Class<?> callActivityClass;
  public static int defaultMode;
  public static int defaultColor;
  public static final String[] cameraConfig1;
  public static final String[] cameraConfig2;
  public static final String[] cameraConfig3;
  public static final String[] cameraConfig4;
  public static final String[] cameraConfig5;
  public static final String[] defaultAccountValues;
  public static final List<String[]> cameraConfigs;

  static
  {
    prefKeys[0] = R.string.pref_key_use_specific_codec_setup;
    prefKeys[1] = R.string.pref_key_diagnostics;
    prefKeys[3] = R.string.pref_key_audio_driver;
    prefKeys[4] = 0;
    prefKeys[6] = 0;
    prefKeys[7] = R.string.pref_key_codec_settings;
    prefKeys[8] = R.string.pref_key_keypad_vibration;
    prefKeys[9] = R.string.pref_key_keypad_tones;
    prefKeys[10] = R.string.pref_key_disable_proximity_sensor;
    prefKeys[11] = R.string.pref_key_dialer_integration;
    prefKeys[12] = R.string.pref_key_strip_chars;
    prefKeys[13] = R.string.pref_key_number_rewriting;
    prefKeys[14] = R.string.pref_key_routing;
    prefKeys[15] = R.string.pref_key_run_in_background;
    prefKeys[16] = R.string.pref_key_minimize_elcom;
    prefKeys[17] = R.string.pref_key_only_indicate_calls;
    prefKeys[18] = R.string.pref_key_use_google_analytics;
    prefKeys[19] = R.string.pref_key_take_missed_call_screenshot;
    // These overwrite the zeros placed in slots 4 and 6 only when DeviceInfo reports support.
    if (DeviceInfo.isLatencyReductionSupported())
      prefKeys[4] = R.string.pref_key_latency_reduction;
    if (DeviceInfo.isResamplerCpuReductionSupported())
      prefKeys[6] = R.string.pref_key_resampler_reduce_cpu_usage;
    // Eight entries, each a map of three strings: configIndex, an image resource id written as a
    // decimal string, and a label taken from resources. configIndex runs 0, 2, 3 up to 8 with no
    // 1, so it differs from the list position; for example, the audio entry sits at position 1 but
    // carries configIndex 2. The list keeps the order of the add calls.
    configItems = new ArrayList();
    HashMap accountsItem = new HashMap();
    accountsItem.put("configIndex", "0");
    accountsItem.put("configImageItemId", "2130837835");
    accountsItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.config_label_accounts));
    configItems.add(accountsItem);
    HashMap audioItem = new HashMap();
    audioItem.put("configIndex", "2");
    audioItem.put("configImageItemId", "2130837839");
    audioItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.config_label_audio));
    configItems.add(audioItem);
    HashMap connectivityItem = new HashMap();
    connectivityItem.put("configIndex", "3");
    connectivityItem.put("configImageItemId", "2130837841");
    connectivityItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.config_label_connectivity));
    configItems.add(connectivityItem);
    HashMap recordingItem = new HashMap();
    recordingItem.put("configIndex", "4");
    recordingItem.put("configImageItemId", "2130837859");
    recordingItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.call_recording));
    configItems.add(recordingItem);
    HashMap advancedItem = new HashMap();
    advancedItem.put("configIndex", "5");
    advancedItem.put("configImageItemId", "2130837836");
    advancedItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.config_label_advanced));
    configItems.add(advancedItem);
    HashMap premiumItem = new HashMap();
    premiumItem.put("configIndex", "6");
    premiumItem.put("configImageItemId", "2130837843");
    premiumItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.config_label_premium_features));
    configItems.add(premiumItem);
    HashMap aboutItem = new HashMap();
    aboutItem.put("configIndex", "7");
    aboutItem.put("configImageItemId", "2130837834");
    aboutItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.config_label_about));
    configItems.add(aboutItem);
    HashMap exitItem = new HashMap();
    exitItem.put("configIndex", "8");
    exitItem.put("configImageItemId", "2130837842");
    exitItem.put("configTextItemId", ValnorelApp.getAppInstance().getString(R.string.config_label_exit));
    configItems.add(exitItem);
    // Both targets are the same MainActivity class. SplashDelayThread starts mainActivityClass
    // when the splash wait ends.
    mainActivityClass = MainActivity.class;
    callActivityClass = MainActivity.class;
    defaultMode = 0;
    defaultColor = Color.BLACK;
    // Each camera entry holds six strings in the same layout. The fifth has empty strings in the
    // third and sixth places, where the other four hold values.
    cameraConfig1 = new String[] { "true", "1", "ipaddress-server:8021/mjpg/video.mjpg", "camuser", "view", "201" };
    cameraConfig2 = new String[] { "false", "1", "ipaddress-server:8022/mjpg/video.mjpg", "camuser", "view", "202" };
    cameraConfig3 = new String[] { "false", "1", "ipaddress-server:8023/mjpg/video.mjpg", "camuser", "view", "203" };
    cameraConfig4 = new String[] { "false", "1", "ipaddress-server:8024/mjpg/video.mjpg", "camuser", "view", "204" };
    cameraConfig5 = new String[] { "true", "1", "", "camuser", "view", "" };
    // Fourteen entries. The second and third are read from string resources, so this line also
    // needs the app instance.
    defaultAccountValues = new String[] { "Doorline", ValnorelApp.getAppInstance().getString(R.string.account_host_hint), ValnorelApp.getAppInstance().getString(R.string.account_username_hint), "sample_password_value", "NO", "TCP", "Sip info", "600", "true", "true", "true", "true", "true", "false" };
    // Arrays.asList wraps the five entries in a fixed-size list, so add and remove throw. Its
    // elements are the same arrays as cameraConfig1 to cameraConfig5, so a change inside one is
    // seen through both.
    cameraConfigs = Arrays.asList(new String[][] { cameraConfig1, cameraConfig2, cameraConfig3, cameraConfig4, cameraConfig5 });
  }
}
