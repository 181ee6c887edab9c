/*
 * Owns one native express ad and the frame container it is drawn into. The container is added once
 * to the activity's content, centred, and reused. Each successful render swaps in the new view,
 * and closing empties the container but keeps it attached. isAdReady doubles as a reload trigger,
 * so asking whether the ad is ready restarts loading on a unit that is idle, failed or closed.
 */
package com.midelio.csjads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.midelio.gmcore.GMAdState;
import com.midelio.gmcore.GMAdType;
import com.midelio.gmcore.GMBaseAds;

import java.util.List;

/**
 * Native express ad. It is loaded first, rendered when opened, and shown in a container added to
 * the activity. Closing removes it and loads the next one.
 */
public class GMNativeAd extends GMBaseAds{


    private TTAdNative mTTAdNative = null;
    private TTNativeExpressAd nativeAd = null;

    /**
     * Null until the first open. After that it stays attached to the activity and is only emptied,
     * never removed.
     */
    private ViewGroup mAdContainer = null;
    private int  mY = 0;



    @Override
    public void bindParams(Activity activity, String adCode, GMAdType adType) {
        mActivity = activity;
        mAdId = adCode;
        mAdType = adType;
        mAdStatus = GMAdState.NotStart;

    }

    @Override
    public void loadAd() {
        mAdStatus = GMAdState.Loading;

        // Created on the first load and reused.
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }

        AdSlot.Builder adBuilder = new AdSlot.Builder();
        adBuilder.setCodeId(this.mAdId);
        adBuilder.setSupportDeepLink(true);
        adBuilder.setAdCount(1);
        adBuilder.setExpressViewAcceptedSize(320,240);

        mTTAdNative.loadNativeExpressAd(adBuilder.build(), new TTAdNative.NativeExpressAdListener(){
            @Override
            public void onError(int code, String errorMsg) {
                mErrorCode = code;
                mErrorMsg = errorMsg;
                mAdStatus = GMAdState.LoadFailed;
                mAdCallback.adStatueChanged(GMNativeAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad is kept, and an empty list means no fill. Either outcome is
                // reported to mAdCallback once, after the status is set.
                if(list.size() > 0){
                    nativeAd = list.get(0);
                    mAdStatus = GMAdState.LoadSuccess;
                }else{
                    Log.d("gmlog","csj 信息流广告加载失败  没有广告填充");
                    mAdStatus = GMAdState.LoadFailed;
                }
                mAdCallback.adStatueChanged(GMNativeAd.this);
            }
        });
    }

    @Override
    public Boolean isAdReady() {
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

    /**
     * When the ad is not ready nothing opens and closeAd is not called, but isAdReady may have
     * started a load.
     */
    @Override
    public void openAd() {
        // render() is asynchronous. The view is added to the container in onRenderSuccess.
        if(nativeAd != null && isAdReady()) {
            // The container is created and attached only on the first open, so repeated opens do
            // not stack containers over the content.
            if (mAdContainer == null) {
                mAdContainer = new FrameLayout(mActivity);
                mActivity.addContentView(mAdContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            mAdStatus = GMAdState.Launch_Open;
            nativeAd.setExpressInteractionListener(showListener);
            nativeAd.render();
        }
    }

    @Override
    public void closeAd() {
        // A null container is skipped, so this also works before any open. The status is reported
        // as Closed and a fresh load begins.
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
        mAdStatus = GMAdState.Closed;
        mAdCallback.adStatueChanged(this);
        loadAd();
    }

    private TTNativeExpressAd.AdInteractionListener showListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdDismiss() {
            closeAd();
        }

        @Override
        public void onAdClicked(View view, int type) {
            mAdStatus = GMAdState.Clicked;
            mAdCallback.adStatueChanged(GMNativeAd.this);
        }

        @Override
        public void onAdShow(View view, int type) {
            mAdStatus = GMAdState.Displaying;
            mAdCallback.adStatueChanged(GMNativeAd.this);
        }

        @Override
        public void onRenderFail(View view, String s, int i) {
            // Listeners see DisplayFailed, then Closed, and a reload starts.
            mAdStatus = GMAdState.DisplayFailed;
            mAdCallback.adStatueChanged(GMNativeAd.this);
            closeAd();
        }

        @Override
        public void onRenderSuccess(final View view, float v, float v1) {
            // The view is added on the UI thread. removeAllViews runs first, so the container
            // holds only this ad's view.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdStatus = GMAdState.DisplayComplete;
                    mAdCallback.adStatueChanged(GMNativeAd.this);
                    mAdContainer.removeAllViews();
                    mAdContainer.addView(view);
                }
            });
        }
    };
}
