/*
 * Base for the per-platform ad managers that GMAdManager loads by class name. Calls come in order:
 * init stores the activity, initAdSDK starts the SDK, and after its success callback
 * bindParams_loadAd prepares the ads. GMAdManager follows each banner, native, rewarded,
 * interstitial and full-screen open or close with check_reloadAd.
 */
package com.midelio.gmcore;

import android.app.Activity;

/**
 * 各平台广告管理的基类
 */
public abstract class GMBaseAdManager {
    public Activity mActivity = null;

    public void init(Activity activity) {
        mActivity = activity;
    }

    public abstract void initAdSDK(GMAdInitCallback initCallback);

    // 在初始化之后绑定参数同时加载广告
    public abstract void bindParams_loadAd();


    public abstract void openSplash();

    public abstract void openBanner();
    public abstract void closeBanner();

    public abstract void openNative(float widthRate);
    public abstract void closeNative();

    public abstract boolean isRewardVideoReady();
    public abstract void openRewardVideo();

    // 插屏
    public abstract boolean isInterstitialReady();
    public abstract void openInterstitial();

    // 全屏
    public abstract boolean isFullscreenReady();
    public abstract void openFullscreenAd();

    public abstract void check_reloadAd();
}
