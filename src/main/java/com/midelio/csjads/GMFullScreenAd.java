/*
 * Loads and shows one full-screen video ad, keeping its progress in the shared mAdStatus and
 * reporting changes through mAdCallback. bindParams comes first to set the activity, ID and type.
 * loadAd then requests an ad for the current screen orientation. isAdReady both answers and
 * restarts loading on a unit that is idle, failed or closed. Closing, whether by the user or after
 * a failed open, goes through closeAd, which starts the next load.
 */
package com.midelio.csjads;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.midelio.gmcore.GMAdState;
import com.midelio.gmcore.GMAdType;
import com.midelio.gmcore.GMBaseAds;

public class GMFullScreenAd extends GMBaseAds {
    /**
     * Created on the first load and reused for every later request.
     */
    private TTAdNative mTTAdNative = null;

    private TTFullScreenVideoAd mFullScreenVideoAd = null;


    @Override
    public void bindParams(Activity activity, String adCode, GMAdType adType){
        mActivity = activity;
        mAdId = adCode;
        mAdType = adType;
        mAdStatus = GMAdState.NotStart;

    }

    @Override
    public void loadAd(){
        mAdStatus = GMAdState.Loading;


        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }

        AdSlot.Builder adBuilder = new AdSlot.Builder();
        adBuilder.setCodeId(this.mAdId);
        adBuilder.setSupportDeepLink(true);
        // 2 横屏 1 竖屏
        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adBuilder.setOrientation(2);
        } else {
            adBuilder.setOrientation(1);
        }
        adBuilder.setExpressViewAcceptedSize(500,500);
        AdSlot adSlot = adBuilder.build();

        mTTAdNative.loadFullScreenVideoAd(adSlot,new TTAdNative.FullScreenVideoAdListener(){

            @Override
            public void onError(int code, String errorMsg) {
                mErrorCode = code;
                mErrorMsg = errorMsg;
                mAdStatus = GMAdState.LoadFailed;
                mAdCallback.adStatueChanged(GMFullScreenAd.this);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mAdStatus = GMAdState.LoadSuccess;
                mFullScreenVideoAd = ttFullScreenVideoAd;
                mAdCallback.adStatueChanged(GMFullScreenAd.this);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    public Boolean isAdReady(){
        Boolean bready = false;
        switch (mAdStatus){
            case LoadSuccess:{

                bready = true;
                break;
            }
            case DisplayFailed:
            case LoadFailed:
            case NotStart:
            case Closed:{
                loadAd();
            }
        }

        return bready;
    }

    @Override
    public void openAd(){
        // The status moves to Launch_Open, and then showListener drives it through Displaying,
        // Clicked, Skiped or DisplayComplete until onAdClose. If no ad is stored or it is not
        // ready, closeAd marks the unit Closed and loads again.
        if(mActivity != null && mFullScreenVideoAd != null && isAdReady()){
            mAdStatus = GMAdState.Launch_Open;
            mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(showListener);

            mFullScreenVideoAd.showFullScreenVideoAd(mActivity);
        }else{
            closeAd();
        }
    }

    @Override
    public void  closeAd(){
        // Closed is reported before loadAd switches the status to Loading, which is not reported.
        mAdStatus = GMAdState.Closed;
        mAdCallback.adStatueChanged(GMFullScreenAd.this);
        loadAd();
    }

    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener showListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener(){

        @Override
        public void onAdShow() {
            mAdStatus = GMAdState.Displaying;
            mAdCallback.adStatueChanged(GMFullScreenAd.this);
        }

        @Override
        public void onAdVideoBarClick() {
            mAdStatus = GMAdState.Clicked;
            mAdCallback.adStatueChanged(GMFullScreenAd.this);
        }

        @Override
        public void onAdClose() {
            closeAd();
        }

        @Override
        public void onVideoComplete() {
            mAdStatus = GMAdState.DisplayComplete;
            mAdCallback.adStatueChanged(GMFullScreenAd.this);
        }

        @Override
        public void onSkippedVideo() {
            mAdStatus = GMAdState.Skiped;
            mAdCallback.adStatueChanged(GMFullScreenAd.this);
        }

    };

}
