/*
 * Runs the audio settings screen and passes its changes on to VoipContext or to the app. onCreate
 * fixes or preselects the audio driver for some devices, removes the resampler option unless the
 * output rate is 44100 or 48000, and disables options the device cannot use. onPreferenceChange
 * handles the driver list and the resampler checkbox. onPreferenceValueChanged reads the stored
 * values for echo cancellation, gain control, noise suppression and the proximity sensor.
 */
package com.valnorel.android.ui.preferences;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import com.videofon.android.app.R;
import com.valnorel.android.phone.ValnorelApp;

import valnorel.AppLogger;
import valnorel.VoipContext;
import valnorel.DeviceInfo;
import valnorel.DtmfException;

/**
 * Audio settings. Driver and resampler changes are sent to VoipContext as soon as they are made.
 */
public class AudioPreferences extends ValnorelPreferenceActivity implements Preference.OnPreferenceChangeListener {
    private ListPreference audioDriverPref;
    private CheckBoxPreference resamplerPref;
    private ValnorelApp app = ValnorelApp.getAppInstance();
    // Manufacturer/model pairs that get the second audio driver selected; "all" matches any model
    String[][] knownDeviceQuirks = new String[][]{new String[]{"TCT", "all"}, new String[]{"MOTOROLA", "XT914"}, new String[]{"MOTOROLA", "XT915"}, new String[]{"MOTOROLA", "XT916"}, new String[]{"MOTOROLA", "XT917"}, new String[]{"MOTOROLA", "XT918"}, new String[]{"MOTOROLA", "XT919"}, new String[]{"MOTOROLA", "XT920"}, new String[]{"MOTOROLA", "XT922"}, new String[]{"MOTOROLA", "mb860"}, new String[]{"MOTOROLA", "mb870"}};
    private CheckBoxPreference vibrationPref;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On devices without proximity sensor support, the option stays visible but cannot be
        // changed.
        if (!ValnorelApp.isProximitySensorSupported()) {
            ((CheckBoxPreference) findPreference(getText(R.string.pref_key_disable_proximity_sensor))).setEnabled(false);
        }
        this.audioDriverPref = (ListPreference) findPreference(getString(R.string.pref_key_audio_driver));
        if (this.audioDriverPref != null) {
            // When a compatible driver is required, index 1 is fixed and the list is disabled, so
            // no change listener is attached.
            if (DeviceInfo.requiresCompatibleAudioDriver()) {
                this.audioDriverPref.setValueIndex(1);
                this.audioDriverPref.setEnabled(false);
            } else {
                this.audioDriverPref.setOnPreferenceChangeListener(this);
            }
            // Matching ignores case: "motorola" with "xt915" matches, and any TCT model matches.
            // setValueIndex does not call the change listener, so VoipContext is not told about
            // this preselection, and the user can still change it when the list is enabled.
            for (String[] knownDeviceCombination : this.knownDeviceQuirks) {
                if (Build.MANUFACTURER.equalsIgnoreCase(knownDeviceCombination[0]) && (Build.MODEL.equalsIgnoreCase(knownDeviceCombination[1]) || knownDeviceCombination[1].equalsIgnoreCase("all"))) {
                    this.audioDriverPref.setValueIndex(1);
                }
            }
            addNotice(this.audioDriverPref, getString(R.string.audio_driver_notice));
            updateSummaries();
        }
        this.resamplerPref = (CheckBoxPreference) findPreference(getString(R.string.pref_key_resampler_reduce_cpu_usage));
        if (this.resamplerPref != null) {
            this.resamplerPref.setOnPreferenceChangeListener(this);
            // The resampler option stays only when getOutputSampleRate() returns 44100 or 48000.
            if (!(44100 == VoipContext.getInstance().getOutputSampleRate() || 48000 == VoipContext.getInstance().getOutputSampleRate())) {
                ((PreferenceCategory) findPreference(getString(R.string.pref_key_audio_latency))).removePreference(this.resamplerPref);
            }
        }
        this.vibrationPref = (CheckBoxPreference) findPreference(getString(R.string.pref_key_call_vibration));
        if (DeviceInfo.isVibrationUnsupported() && this.vibrationPref != null) {
            this.vibrationPref.setEnabled(false);
            addNotice(this.vibrationPref, getString(R.string.call_vibrate_notice));
            updateSummaries();
        }
    }

    /**
     * Always returns true, so a change is kept even when VoipContext throws. The error is only
     * logged.
     */
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference == this.audioDriverPref) {
            VoipContext voipContext = VoipContext.getInstance();
            // newValue is the selected list entry's value string, parsed as the driver type.
            int driverType = Integer.parseInt((String) newValue);
            try {
                voipContext.selectAudioDriver(driverType, 0, 0);
                voipContext.applyAudioSettings();
            } catch (DtmfException e) {
                AppLogger.logError("AudioPreferences", e);
            }
        } else if (preference == this.resamplerPref) {
            int resamplingQuality;
            VoipContext voipContext = VoipContext.getInstance();
            // A checked box sets resampler quality 4 and an unchecked box sets 3.
            if (Boolean.valueOf(newValue.toString()).booleanValue()) {
                resamplingQuality = 4;
            } else {
                resamplingQuality = 3;
            }
            try {
                voipContext.setResamplerQuality(resamplingQuality);
            } catch (DtmfException e2) {
                AppLogger.logError("AudioPreferences", e2);
            }
        }
        return true;
    }

    protected final void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key) {
        boolean enabled = true;
        VoipContext voipContext = VoipContext.getInstance();
        try {
            // Each audio processing flag is read with a default of true when it is missing, and
            // any DtmfException is logged.
            if (key.equals(getText(R.string.pref_key_echo_cancellation).toString())) {
                voipContext.changeEchoCancellation(sharedPreferences.getBoolean(key, true));
            } else if (key.equals(getText(R.string.pref_key_automatic_gain_control).toString())) {
                voipContext.changeAutomaticGainControl(sharedPreferences.getBoolean(key, true));
            } else if (key.equals(getText(R.string.pref_key_noise_suppression).toString())) {
                voipContext.changeNoiseSuppression(sharedPreferences.getBoolean(key, true));
            } else if (key.equals(getText(R.string.pref_key_resampler_reduce_cpu_usage).toString())) {
                sharedPreferences.getBoolean(key, false);
            }
        } catch (DtmfException e) {
            AppLogger.logError("AudioPreferences", e);
        }
        if (key.equals(getText(R.string.pref_key_disable_proximity_sensor).toString())) {
            ValnorelApp valnorelApp = this.app;
            // Example: a stored true, or a missing value, disables the sensor, which sets
            // proximityEnabled to false.
            if (sharedPreferences.getBoolean(key, true)) {
                enabled = false;
            }
            valnorelApp.proximityEnabled = enabled;
        }
    }

    protected final void setBaseLayout() {
    }

    public final int getPreferenceXmlRes() {
        return R.xml.audio_preferences;
    }
}
