/*
 * Returns one identifier string through fallbacks. getIMEI turns every failure (permission
 * missing, no telephony service, a SecurityException) into an empty string, so callers only test
 * the length, and the last fallback needs nothing but Build constants.
 */
package com.midelio.gmcore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * The device's identifiers. getDeviceId takes the IMEI, else ANDROID_ID, else the pseudo ID built
 * from the Build fields.
 */
public class DeviceUtils {

    public static String getDeviceId(Activity activity) {
        String id = getIMEI(activity);
        // getIMEI never returns null, so calling length() here is safe.
        if (id.length() == 0) {
            id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID can come back null as well as empty.
        if (id == null || id.length() == 0) {
            id = getUniquePsuedoID();
        }
        return id;
    }

    /**
     * Empty without READ_PHONE_STATE, or where Android no longer gives the IMEI to apps.
     */
    public static String getIMEI(Activity activity) {
        if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Built from Build fields alone, so it needs no context and no permission.
     */
    public static String getUniquePsuedoID() {
        // This is string concatenation: "35" followed by one digit per field, that field's length
        // mod 10; lengths 7, 6, 12, 5, 9 and 3 give "35762593".
        String devIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        // Each int hash is widened to a long, so a negative hash fills the upper 32 bits of its
        // half with ones; the same Build values always give the same UUID.
        return new UUID(devIDShort.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
