/*
 * Entry point a host activity calls to start the SDK. Init records the activity and initializes
 * the channel and statistics layers, then either shows the privacy consent screen or starts ads.
 * Ads start only after consent is stored and, on API 23 and above, after phone-state and storage
 * permissions are held or a permission result with request code 3201 arrives. The remaining static
 * methods forward lifecycle events: resume and pause go to statistics, exit and destroy go to the
 * channel.
 */
package com.midelio.gmcore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

public class GMCoreManager {

    static Activity mActivity;


    public static void Init(Activity activity){
      mActivity = activity;
      // Must precede the channel init, because GMChannel.getClassPath reads the channel through
      // GMTools, which needs the activity stored here.
      GMTools.logAppInfos(mActivity);

      GMChannel.getInstance().initSDK(activity);

      GMTjManager.getInstance().initSDK(activity);

        // The consent flag defaults to false, so a first launch always shows GMPrivacypolicyTip;
        // that screen sets the flag and calls StartAds itself.
        boolean bAgree = mActivity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("agreePrivacypolicy",false);
        if(!bAgree){
           Intent intent = new Intent();
           intent.setClass(mActivity,GMPrivacypolicyTip.class);
            if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                intent.putExtra("screenOrientation", "portrait");
            } else{
                intent.putExtra("screenOrientation", "00000000");
            }
           mActivity.startActivity(intent);
           // Passing 0 for both animations makes the switch to the consent screen happen without a
           // transition.
           mActivity.overridePendingTransition(0,0);
        }else{
            StartAds();
        }
    }

    public static void StartAds(){

        if(!HasPermissions()){
            // Ads are not started on this path; they wait for OnRequestPermissionsResult.
            RequestPermissions();
        }
        else {
            GMAdManager.getInstance().initAdSdk(mActivity);
        }

    }

    public static void RequestPermissions(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean bPermissionState = mActivity.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            boolean bWriteExternalState = mActivity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!bPermissionState || !bWriteExternalState) {
                String[] permissions = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                mActivity.requestPermissions(permissions, 3201);
            }
        }
    }

    public static boolean HasPermissions(){

        // Before API 23 permissions are granted at install time, so this reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean bPermissionState = mActivity.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            boolean bWriteExternalState = mActivity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if(!bPermissionState || !bWriteExternalState){
                return false;
            }
            else{
                return true;
            }
        }
        else{
            return true;
        }
    }

    public static void OnRequestPermissionsResult(Activity activity, int requestCode){
         // Only the request code is checked, so ads start once the permission dialog returns,
         // whichever way the user answered.
         if(requestCode == 3201){
            GMAdManager.getInstance().initAdSdk(mActivity);
         }
    }

    /**
     * The activity argument is unused; GMChannel uses the activity it saved during init.
     */
    public static void ExitGame(Activity activity){
        GMChannel.getInstance().exitGame();
    }

    public static void OnResume(){
        GMTjManager.getInstance().onResume();
    }

    public static void OnPause(){
        GMTjManager.getInstance().onPause();
    }

    public static void OnDestroy(){
        GMChannel.getInstance().onDestory();
    }




}
