/*
 * Gathers device facts from the system: identifiers from TelephonyManager, falling back to the
 * Android id or "", and the OS release, model and Wi-Fi network name from Build and WifiManager.
 * Every method is static and keeps no state. Only the Wi-Fi lookup can return a null name, when
 * getSSID returns one. The identifier methods catch SecurityException, so a missing phone
 * permission yields a fallback value instead of an exception.
 */
package app.net;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.org.bjca.signet.SignetConstants;

/**
 * What the SDK tells its server about this device.
 */
public class DeviceInfo {

    /**
     * The IMEI; where the system keeps it from the app, the device's Android id.
     */
    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // The Android id fallback below also covers a device that reports no IMEI without
            // throwing, not only the SecurityException case.
            if (imei != null) {
                return imei;
            }
        } catch (SecurityException e) {
            // the IMEI is kept from apps since Android 10
        }
        // Reached both after a null IMEI and after a SecurityException.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The IMSI of the SIM, or "" where there is none or the system keeps it from the app.
     */
    public static String getImsi(Context context) {
        try {
            String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            // A null subscriber id, for example on a device without a SIM, is turned into "".
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidVersion() {
        // Build.VERSION.RELEASE, for example "13", is appended to the SignetConstants.OS_PREFIX
        // constant.
        return SignetConstants.OS_PREFIX + Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The name of the Wi-Fi network the device is on.
     */
    public static String getWifiSsid(Context context) {
        // The application context is used to look up the Wi-Fi service.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getConnectionInfo is called twice; the null check guards only the first result. By
        // Android's convention, getSSID returns a UTF-8 name wrapped in double quotes.
        return wifi.getConnectionInfo() == null ? "" : wifi.getConnectionInfo().getSSID();
    }
}
