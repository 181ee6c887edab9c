/*
 * Reads the host app's label, versionName, versionCode and package name for the SDK. A package
 * lookup that fails is logged under the gmlog tag and becomes an empty default instead of an
 * exception.
 */
package com.midelio.gmcore;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The app's label, version and package name, read from the package manager.
 */
public class AppUtils {

    public static String getAppName(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        return packageManager.getApplicationLabel(activity.getApplicationInfo()).toString();
    }

    public static String getVersionName(Activity activity) {
        PackageInfo info = getPackageInfo(activity);
        // Gives an empty string, not null, when the lookup failed, and getVersionCode gives 0 in
        // the same case.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Activity activity) {
        PackageInfo info = getPackageInfo(activity);
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName(Activity activity) {
        return activity.getPackageName();
    }

    private static PackageInfo getPackageInfo(Activity activity) {
        try {
            // Flags 0 asks for no extra sections; versionName and versionCode are filled
            // regardless.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("gmlog", "" + e);
            return null;
        }
    }
}
