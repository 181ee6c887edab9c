/*
 * Loads and shows one interstitial built from an express ad, reporting state changes through
 * mAdCallback. loadAd asks for a single 320 by 320 ad and treats an empty result as a load
 * failure. Opening does not show the ad directly: it renders it, and only onRenderSuccess shows it
 * in the activity. A render failure or a dismissal closes the unit and loads the next one.
 */
package com.midelio.csjads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.midelio.gmcore.GMAdState;
import com.midelio.gmcore.GMAdType;
import com.midelio.gmcore.GMBaseAds;

import java.util.List;

public class GMInterstitialAd extends GMBaseAds {

    private TTAdNative mTTAdNative = null;
    private TTNativeExpressAd mInterstitialAd = null;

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


        // Created once, on the first load, and reused.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }

        AdSlot.Builder adBuilder = new AdSlot.Builder();
        adBuilder.setCodeId(this.mAdId);
        adBuilder.setSupportDeepLink(true);
        adBuilder.setAdCount(1);
        adBuilder.setExpressViewAcceptedSize(320,320);

        AdSlot adSlot = adBuilder.build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener(){
            @Override
            public void onError(int code, String errorMsg) {
                mErrorCode = code;
                mErrorMsg = errorMsg;
                mAdStatus = GMAdState.LoadFailed;
                mAdCallback.adStatueChanged(GMInterstitialAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad in the list is kept, since the request asks for one. An empty
                // list means no fill and counts as LoadFailed.
                if(list.size() > 0){
                    Log.d("gmlog","csj 插屏广告加载成功");
                    mAdStatus = GMAdState.LoadSuccess;
                    mInterstitialAd = list.get(0);
                    mAdCallback.adStatueChanged(GMInterstitialAd.this);

                }else{
                    Log.d("gmlog","csj 插屏广告加载失败  没有广告填充");
                    mAdStatus = GMAdState.LoadFailed;
                    mAdCallback.adStatueChanged(GMInterstitialAd.this);
                }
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
        // Listeners are attached before render so that the render result reaches showListener.
        // When the ad is missing or not ready, closeAd marks it Closed and reloads instead.
        if(mInterstitialAd != null && isAdReady()){
            mAdStatus = GMAdState.Launch_Open;
            mInterstitialAd.setExpressInteractionListener(showListener);
            mInterstitialAd.setDislikeCallback(mActivity,dislikeListener);
            mInterstitialAd.render();

        }else{
            closeAd();
        }
    }

    @Override
    public void  closeAd(){
        mAdStatus = GMAdState.Closed;
        mAdCallback.adStatueChanged(GMInterstitialAd.this);
        loadAd();
    }


    private TTNativeExpressAd.AdInteractionListener showListener = new TTNativeExpressAd.AdInteractionListener(){

        @Override
        public void onAdDismiss() {
            closeAd();
        }

        @Override
        public void onAdClicked(View view, int i) {
            mAdStatus = GMAdState.Clicked;
            mAdCallback.adStatueChanged(GMInterstitialAd.this);
        }

        @Override
        public void onAdShow(View view, int i) {
            mAdStatus = GMAdState.Displaying;
            mAdCallback.adStatueChanged(GMInterstitialAd.this);
        }

        @Override
        public void onRenderFail(View view, String errorMsg, int code) {
            // Listeners see DisplayFailed first, then Closed from closeAd, which also starts a
            // reload.
            mAdStatus = GMAdState.DisplayFailed;
            mAdCallback.adStatueChanged(GMInterstitialAd.this);

            closeAd();

            Log.d("gmlog","csj 插屏广告渲染失败 Errorcode = "+code + "  ErrorMsg = "+errorMsg);

        }

        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            // 渲染成功 开始现实
            mAdStatus = GMAdState.DisplayComplete;
            // DisplayComplete is set and reported before the ad is shown; onAdShow then moves the
            // status to Displaying.
            mAdCallback.adStatueChanged(GMInterstitialAd.this);

            mInterstitialAd.showInteractionExpressAd(mActivity);
        }
    };


    // 关闭广告时 监听 响应事件
    private TTAdDislike.DislikeInteractionCallback dislikeListener = new TTAdDislike.DislikeInteractionCallback() {

        @Override
        public void onSelected(int position, String value, boolean enforce) {

        }

        @Override
        public void onCancel() {

        }
        @Override
        public void onShow() {

        }
    };

}
