/*
 * Static helpers shared across the SDK, all working through one activity that logAppInfos stores,
 * so logAppInfos must run before any other method here. They cover app and device info lookups
 * delegated to AppUtils and DeviceUtils, opening the privacy page, and vibration. getChannel
 * decides the store channel that GMChannel maps to an implementation class. It prefers a "channel"
 * meta-data entry in the manifest and falls back to matching the current process name.
 */
package com.midelio.gmcore;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public class GMTools {
    static Activity mActivity;

    public static void logAppInfos(Activity activity){
        // Stores the activity first because each getter in the log line reads it.
        mActivity = activity;
        Log.d("gmlog", getAppName() + " " + getVersionName() +"  "+getVersionCode() +"  "+getPackageName());
    }

    public static void openPrivacy(){

        Intent intent = new Intent();
        // Passes the current orientation as the extra GMPrivacyActivity requires; "portrait" keeps
        // portrait and the other value makes that screen use landscape.
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            intent.putExtra("screenOrientation", "portrait");
        } else{
            intent.putExtra("screenOrientation", "00000000");
        }

        intent.setClass(mActivity,GMPrivacyActivity.class);
        mActivity.startActivity(intent);
    }

    public static String getDeviceId(){
       return DeviceUtils.getDeviceId(mActivity);
    }

    /**
     * The activity argument is not used.
     */
    public static String getUniquePsuedoID(Activity activity) {
        return DeviceUtils.getUniquePsuedoID();
    }

    private static String getIMEI() {
        return DeviceUtils.getIMEI(mActivity);
    }

    public static String getAppName(){
       return AppUtils.getAppName(mActivity);
    }

    public static String getVersionName(){
      return  AppUtils.getVersionName(mActivity);
    }

    public static int getVersionCode(){
        return AppUtils.getVersionCode(mActivity);
    }

    public static String getPackageName(){
        return AppUtils.getPackageName(mActivity);
    }

    /**
     * Fixed 25 ms pulse, with the same API-level split and no-vibrator check as vibrate.
     */
    public static void shortVibrate() {
        Context context = mActivity.getApplicationContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate( VibrationEffect.createOneShot( 25, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else {
                vibrator.vibrate(25);
            }
        }
    }

    /**
     * time is in milliseconds. On API 26 and above it becomes a one-shot effect at default
     * amplitude, while older devices use the plain duration call. Devices without a vibrator are
     * left alone.
     */
    public  static void vibrate(int time)
    {
        Context context = mActivity.getApplicationContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate( VibrationEffect.createOneShot( time, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(time);
            }
        }
    }



    public static String getChannel() {
        String result = "";

        try {
            PackageManager packageManager = mActivity.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA);
                // Without metaData the result stays empty and the process-name fallback below is
                // used.
                if (applicationInfo.metaData != null) {
                    result = applicationInfo.metaData.getString("channel", "");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // No channel in the manifest: derive it from the process name suffix
        if (result.length() == 0) {

            int pid = android.os.Process.myPid();
            String processName="";

            ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans the running processes for this pid; if none matches, processName stays empty,
            // no suffix matches and "" is returned.
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                }
            }

            // Suffixes are checked in order and the first match wins, and both "uc" and "aligame"
            // give GMJGAME. For example, a name ending in "vivo" yields "GMVIVO", which
            // GMChannel.getClassPath maps to the vivo channel class. An unmatched name leaves "",
            // so GMChannel loads nothing.
            if (processName.endsWith("nearme.gamecenter")) {
                result = "GMOPPO";
            } else if (processName.endsWith("vivo")) {
                result = "GMVIVO";
            } else if (processName.endsWith("mi")) {
                result = "GMXIAOMI";
            } else if (processName.endsWith("uc")) {
                result = "GMJGAME";
            } else if (processName.endsWith("aligame")) {
                result = "GMJGAME";
            }
            else if(processName.endsWith("m233")){
                result = "GM233";
            }
            else if(processName.endsWith("m4399")){
                result = "GM4399";
            }
            else if(processName.endsWith("mz")){
                result = "GMMEIZU";
            }
            else if(processName.endsWith("qihoo")){
                result = "GM360";
            }
            else if(processName.endsWith("aha")){
                result = "GMTRANSSION";
            }
        }

        return result;
    }

}
