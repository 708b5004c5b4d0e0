/*
 * Static checks of Build.VERSION.SDK_INT against fixed API levels, plus one check for a vibrator.
 * Some methods delegate to others, so changing the level in usesDefaultAudioDriver or
 * hasOutputSampleRateProperty also changes requiresCompatibleAudioDriver,
 * isLatencyReductionSupported and isResamplerCpuReductionSupported.
 */
package valnorel;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import com.valnorel.android.phone.ValnorelApp;

/**
 * What the device and its platform version can do.
 */
public final class DeviceInfo {

    private DeviceInfo() {}

    /**
     * Before API 9 the String(byte[], Charset) constructor is missing.
     */
    public static boolean isLegacyPlatform() {
        // Example: API 8 gives true and API 9 gives false; ContainerLoadTask uses this to pick its
        // fetcher.
        return Build.VERSION.SDK_INT < 9;
    }

    /**
     * The contacts' photo thumbnail column exists from API 11.
     */
    public static boolean isPhotoThumbnailSupported() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static boolean isJellyBeanOrLater() {
        // API 16 is the first Jelly Bean level.
        return Build.VERSION.SDK_INT >= 16;
    }

    /**
     * View.setBackground exists from API 16.
     */
    public static boolean supportsSetBackground() {
        return Build.VERSION.SDK_INT >= 16;
    }

    /**
     * Before API 9 there is no native (OpenSL ES) audio, only the default driver 1.
     */
    public static boolean usesDefaultAudioDriver() {
        return Build.VERSION.SDK_INT < 9;
    }

    /**
     * The driver choice is locked to the compatible driver 1 where no other driver exists.
     */
    public static boolean requiresCompatibleAudioDriver() {
        return usesDefaultAudioDriver();
    }

    /**
     * Mixed recording of both directions needs the native audio of API 9.
     */
    public static boolean isMixingUnsupported() {
        // Same API 9 threshold as usesDefaultAudioDriver, but it does not delegate to it, so the
        // two can drift apart if one is edited.
        return Build.VERSION.SDK_INT < 9;
    }

    /**
     * The output sample rate and frames per buffer properties exist from API 17.
     */
    public static boolean hasOutputSampleRateProperty() {
        // Example: API 16 gives false and API 17 gives true, and both methods below follow this
        // result.
        return Build.VERSION.SDK_INT >= 17;
    }

    /**
     * The low-latency setting needs the frames per buffer property.
     */
    public static boolean isLatencyReductionSupported() {
        return hasOutputSampleRateProperty();
    }

    /**
     * The resampler setting needs the output sample rate property.
     */
    public static boolean isResamplerCpuReductionSupported() {
        return hasOutputSampleRateProperty();
    }

    /**
     * The Nexus 5 audio problem is on its KitKat builds, before API 21.
     */
    public static boolean isLgeNexus5Affected() {
        // Only the platform level is checked, so this is true below API 21 on every device,
        // whatever its model.
        return Build.VERSION.SDK_INT < 21;
    }

    public static boolean isVibrationUnsupported() {
        // The service comes from the app's static context; a missing vibrator service counts as
        // unsupported, the same as a device without a vibrator.
        Vibrator vibrator = (Vibrator) ValnorelApp.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator == null || !vibrator.hasVibrator();
    }
}
