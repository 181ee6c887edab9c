/*
 * Sets up one ad SDK and a fixed set of ad units, taking every ID from the app manifest's
 * meta-data through getParamsForkey. initAdSDK starts the SDK from App_AdId and reports the
 * outcome to the caller's callback. bindParams_loadAd creates a unit for each ID it finds, starts
 * its load, then launches the splash screen. The open and ready methods forward to those units and
 * skip any unit that was never created, while check_reloadAd restarts loading on four of them when
 * they are idle, failed or closed. Both reward-video units share one flag, so they take turns when
 * both are ready.
 */
package com.midelio.csjads;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.midelio.gmcore.GMAdInitCallback;
import com.midelio.gmcore.GMAdType;
import com.midelio.gmcore.GMBaseAdManager;

public class GMCSJAdManager extends GMBaseAdManager {
    // 激励视频有多个时，多个轮流显示   这里只管理  两个激励视频广告
    private boolean isShouldRewardVideo1 = true;

    /**
     * Each unit field stays null when its ID is absent from the meta-data, which is why every
     * method checks for null before using it.
     */
    private GMBannerAd gmBannerAd = null;
    private GMInterstitialAd gmInterstitialAd = null;
    private GMFullScreenAd gmFullScreenAd = null;
    private GMRewardVideoAd gmRewardVideoAd1 = null;
    private GMRewardVideoAd gmRewardVideoAd2 = null;
    private GMNativeAd gmNativeAd = null;

    /**
     * Looks up key in this app's manifest meta-data, reads it as an int and returns it as decimal
     * text; for example, a value of 12345 comes back as "12345". Returns null when the package
     * manager or the meta-data bundle is absent. It also returns null when the package lookup
     * throws NameNotFoundException, which is logged rather than rethrown.
     */
    private String getParamsForkey(String key){
        String res = null;
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            if (packageManager != null) {

                ApplicationInfo info = packageManager.getApplicationInfo(mActivity.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle bundle = info.metaData;
                if (bundle != null) {
                    String value = ""+ bundle.getInt(key);
                    if(value != null && value.length() > 0){
                        res = value;

                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("gmlog", ""+e );
        }

        return res;
    }

    // 初始化广告接口
    @Override
    public void initAdSDK(GMAdInitCallback gmAdInitCallback) {

        // Without an app ID the SDK is never initialised: the caller is told of failure at once
        // and nothing else runs.
        String appId = getParamsForkey("App_AdId");
        if(appId == null){
            gmAdInitCallback.onInitFailed();
            return;
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        builder.appId(appId);
        builder.useTextureView(true);
        builder.appName("gamagames");
        builder.titleBarTheme(1);
        builder.allowShowNotify(true);
        builder.debug(false);
        builder.directDownloadNetworkType(4);
        builder.supportMultiProcess(false);
        TTAdConfig config = builder.build();
        // The outcome is reported only through this SDK callback. Success maps to onInitSuccess,
        // and fail logs the code and message and maps to onInitFailed.
        TTAdSdk.init(mActivity, config,new TTAdSdk.InitCallback(){
            @Override
            public void success() {
                Log.d("gmlog", "CSJ 广告初始化成功");
                gmAdInitCallback.onInitSuccess();
            }
            @Override
            public void fail(int code, String msg) {
                gmAdInitCallback.onInitFailed();
                Log.d("gmlog", "CSJ 广告初始化失败" + "Error = " + msg + "  ErrorCode = " + code);
            }
        });

    }

    // 绑定活动 并预加载广告
    @Override
    public void bindParams_loadAd(){
        // Each block below builds a unit only when its ID exists, binds it to the activity with
        // its ad type, and starts its first load at once.
        String  bannerId = getParamsForkey("bannerId");
        if(bannerId != null) {
            gmBannerAd = new GMBannerAd();
            gmBannerAd.bindParams(mActivity, bannerId, GMAdType.Banner);
            gmBannerAd.loadAd();
        }

        String interstitialId = getParamsForkey("interstitialId");
        if (interstitialId != null) {
            gmInterstitialAd = new GMInterstitialAd();
            gmInterstitialAd.bindParams(mActivity, interstitialId, GMAdType.InterstitialAd);
            gmInterstitialAd.loadAd();
        }

        String fullscreenAdId = getParamsForkey("fullscreenAdId");
        if (fullscreenAdId != null) {
            gmFullScreenAd = new GMFullScreenAd();
            gmFullScreenAd.bindParams(mActivity, fullscreenAdId, GMAdType.FullScreenAd);
            gmFullScreenAd.loadAd();
        }


        String rewardVideoId1 = getParamsForkey("rewardVideoId1");
        if(rewardVideoId1 != null) {
            gmRewardVideoAd1 = new GMRewardVideoAd();
            gmRewardVideoAd1.bindParams(mActivity, rewardVideoId1, GMAdType.RewardVideoAd);
            gmRewardVideoAd1.loadAd();
        }


        String rewardVideoId2 = getParamsForkey("rewardVideoId2");
        if(rewardVideoId2 != null){
            gmRewardVideoAd2 = new GMRewardVideoAd();
            gmRewardVideoAd2.bindParams(mActivity, rewardVideoId2, GMAdType.RewardVideoAd);
            gmRewardVideoAd2.loadAd();
        }

        String nativeId = getParamsForkey("nativeId");
        if(nativeId != null){
            gmNativeAd = new GMNativeAd();
            gmNativeAd.bindParams(mActivity, nativeId, GMAdType.NativeBanner);
            gmNativeAd.loadAd();
        }

        // The splash screen is launched last, after every unit above has started its load.
        openSplash();
    }

    //  对各个广告 进行监测
    @Override
    public void check_reloadAd() {
        // Only the two reward units, the interstitial and the full-screen unit are polled; the
        // banner and native units are not restarted here. Loading, loaded and showing states fall
        // to default, so repeated calls do not start a second load on a unit that is already busy.
        if(gmRewardVideoAd1 != null ){
            switch (gmRewardVideoAd1.mAdStatus){
                case LoadFailed:
                case NotStart:
                case Closed:
                case DisplayFailed:
                    gmRewardVideoAd1.loadAd();
                    break;
                default:
                    break;
            }
        }

        if(gmRewardVideoAd2 != null ){
            switch (gmRewardVideoAd2.mAdStatus){
                case LoadFailed:
                case NotStart:
                case Closed:
                case DisplayFailed:
                    gmRewardVideoAd2.loadAd();
                    break;
                default:
                    break;
            }
        }

        if(gmInterstitialAd != null ){
            switch (gmInterstitialAd.mAdStatus){
                case LoadFailed:
                case NotStart:
                case Closed:
                case DisplayFailed:
                    gmInterstitialAd.loadAd();
                    break;
                default:
                    break;
            }
        }

        if(gmFullScreenAd != null ){
            switch (gmFullScreenAd.mAdStatus){
                case LoadFailed:
                case NotStart:
                case Closed:
                case DisplayFailed:
                    gmFullScreenAd.loadAd();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void openSplash() {
        // Needs a non-empty splash ID, which is handed to GMSplashAd as the placeCode extra of the
        // activity it starts.
        String splashId = getParamsForkey("splashId");
        if (splashId != null && splashId.length() > 0) {
            Intent intent = new Intent(mActivity, GMSplashAd.class);
            intent.putExtra("placeCode", splashId);
            mActivity.startActivity(intent);
        }
    }

    // 打开横幅
    @Override
    public void openBanner() {
        if(gmBannerAd != null) {
            gmBannerAd.openAd();
        }
    }

    // 关闭横幅
    @Override
    public void closeBanner() {
        if(gmBannerAd != null) {
            gmBannerAd.closeAd();
        }
    }

    // 打开信息流广告
    @Override
    public void openNative(float widthRate) {
        if(gmNativeAd != null) {
            gmNativeAd.openAd();
        }
    }

    // 关闭信息流广告
    @Override
    public void closeNative() {
        if(gmNativeAd != null) {
            gmNativeAd.closeAd();
        }
    }

    // 查询激励视频是否缓存完毕
    @Override
    public boolean isRewardVideoReady() {
        // Ready when either unit is ready, as openRewardVideo shows whichever one is. Unit 2 is
        // checked only when unit 1 is not ready. Calling isAdReady on an idle or failed unit also
        // starts a reload.
        if(gmRewardVideoAd1 != null && gmRewardVideoAd1.isAdReady()) {
            return true;
        }
        if(gmRewardVideoAd2 != null) {
            return gmRewardVideoAd2.isAdReady();
        }

        return false;
    }

    @Override
    public void openRewardVideo() {

        // The choice runs on the UI thread. isAdReady is called on both units, so any idle or
        // failed unit also starts reloading here.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                boolean ad1ok = gmRewardVideoAd1 == null?false:gmRewardVideoAd1.isAdReady();
                boolean ad2ok = gmRewardVideoAd2 == null?false:gmRewardVideoAd2.isAdReady();

                if(!ad1ok && !ad2ok){
                    return;
                }
                // With only one unit ready, it is shown and the flag is set to favour the other
                // unit. For example, if unit 1 shows now and both are ready next time, unit 2 goes
                // first.
                if(ad1ok && !ad2ok){
                    gmRewardVideoAd1.openAd();
                    isShouldRewardVideo1 = false;
                }

                if(!ad1ok && ad2ok){
                    gmRewardVideoAd2.openAd();
                    isShouldRewardVideo1 = true;
                }


                // With both units ready, the flag picks the unit and then flips. Starting from
                // true, successive calls show 1, 2, 1, 2.
                if(ad1ok && ad2ok){
                    if(isShouldRewardVideo1){
                        gmRewardVideoAd1.openAd();
                    }else{
                        gmRewardVideoAd2.openAd();
                    }

                    isShouldRewardVideo1 = !isShouldRewardVideo1;
                }
            }
        });

    }

    // 插屏广告查询是否已缓存完毕
    @Override
    public boolean isInterstitialReady() {
        if(gmInterstitialAd != null){
            return gmInterstitialAd.isAdReady();
        }
        return false;
    }

    // 打开插屏广告
    @Override
    public void openInterstitial() {
        Log.d("gmlog","GMCSJAdManager openInterstitial");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        if(gmInterstitialAd != null){
            if(gmInterstitialAd.isAdReady()){
                gmInterstitialAd.openAd();
            }
        }
            }
        });

    }

    // 查询全屏视频是否加载完毕
    @Override
    public boolean isFullscreenReady() {
        if(gmFullScreenAd != null){
            return gmFullScreenAd.isAdReady();
        }
        return false;
    }

    // 打开全屏视频，不可用时改用插屏
    @Override
    public void openFullscreenAd() {

       // Shows the full-screen unit when it is ready and otherwise falls back to the interstitial;
       // rs ensures at most one of them opens per call. The ready checks may start reloads on
       // units that are idle or failed.
       mActivity.runOnUiThread(new Runnable() {
           @Override
           public void run() {

               Boolean rs = false;
               if(gmFullScreenAd != null && isFullscreenReady()){
                   gmFullScreenAd.openAd();
                   rs = true;
               }

               if(gmInterstitialAd != null && isInterstitialReady()){
                   if(!rs){
                       gmInterstitialAd.openAd();
                       rs = true;
                   }
               }
           }
       });
    }

}
