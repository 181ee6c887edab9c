/*
 * Shows one banner ad from the ad SDK inside a full-screen overlay that is added to the activity's
 * content once. openAd builds the overlay on its first call, hides it, requests one express
 * banner, and on load keeps it, wires the interaction and dislike listeners and starts rendering.
 * A successful render moves the view into the container and shows it. Each step sets mAdStatus and
 * reports it through mAdCallback. closeAd releases the banner and hides the container, and is also
 * reached from dismiss, dislike and failed renders.
 */
package com.midelio.csjads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.midelio.gmcore.GMAdState;
import com.midelio.gmcore.GMAdType;
import com.midelio.gmcore.GMBaseAds;

import java.util.List;

public class GMBannerAd extends GMBaseAds {

    /**
     * Holds the view inside the inflated overlay; it stays null until the first openAd, after
     * which the same overlay is reused instead of being added again.
     */
    private ViewGroup mBannerContainer = null;
    private TTAdNative mTTAdNative = null;
    /**
     * The only banner kept: a newer load destroys the previous one before replacing it, and
     * closeAd destroys and clears it.
     */
    private TTNativeExpressAd mBannerAd;

    @Override
    public void bindParams(Activity activity, String adCode, GMAdType adType) {
        // Only records the inputs and resets the status; no SDK object is created until openAd.
        mActivity = activity;
        mAdId = adCode;
        mAdType = adType;
        mAdStatus = GMAdState.NotStart;
    }

    @Override
    public Boolean isAdReady() {
        return true;
    }

    @Override
    public void openAd() {
        if (mBannerContainer == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            ViewGroup bannerView = (ViewGroup) inflater.inflate(R.layout.banner_ph_layout, null);
            mActivity.addContentView(bannerView, layoutParams);
            mBannerContainer = bannerView.findViewById(R.id.banner);
        }
        // The container stays hidden while a new banner loads and is shown again only in
        // onRenderSuccess.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.INVISIBLE);
            }
        });
        // Launch_Open marks this request as live. onNativeExpressAdLoad checks it, so a load that
        // returns after closeAd has set Closed is reported as DisplayFailed and not shown.
        mAdStatus = GMAdState.Launch_Open;
        Log.d("gmlog","GMBannerAd open ad mAdid = "+mAdId);
        // The loader is created once per instance and kept for later calls.
        if (mTTAdNative ==null){
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(mAdId);
        builder.setSupportDeepLink(true);
        builder.setAdCount(1);
        // Asks for one ad with an accepted size of 320 by 50.
        builder.setExpressViewAcceptedSize(320,50);
        AdSlot adSlot = builder.build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String errorMsg) {
                Log.d("gmlog", "banner加载出错ErrorCode = "+code + "  ErrorMsg = " +errorMsg);
                mAdStatus = GMAdState.LoadFailed;
                mAdCallback.adStatueChanged(GMBannerAd.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list.size()>0&&mAdStatus == GMAdState.Launch_Open){
                    mAdStatus = GMAdState.LoadSuccess;
                    mAdCallback.adStatueChanged(GMBannerAd.this);
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                    }
                    mBannerAd = list.get(0);
                    mBannerAd.setExpressInteractionListener(showListener);
                    mBannerAd.setDislikeCallback(mActivity, disLikeListener);
                    // 30 * 1000 is 30000, so the banner rotates every 30 seconds.
                    mBannerAd.setSlideIntervalTime(30*1000);
                    mBannerAd.render();
                }else{
                    mAdStatus = GMAdState.DisplayFailed;
                    mAdCallback.adStatueChanged(GMBannerAd.this);
                }
            }
        });
    }

    @Override
    public void loadAd() {

    }

    @Override
    public void closeAd() {
        mAdStatus = GMAdState.Closed;
        mAdCallback.adStatueChanged(this);
        // The shown banner is released and hidden, so it neither stays on screen nor rotates on.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mBannerContainer != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private TTNativeExpressAd.AdInteractionListener showListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdDismiss() {
            closeAd();
        }

        @Override
        public void onAdClicked(View view, int type) {
            Log.d("gmlog","Banner 被点击");
            mAdStatus = GMAdState.Clicked;
            mAdCallback.adStatueChanged(GMBannerAd.this);
        }

        @Override
        public void onAdShow(View view, int type) {
            Log.d("gmlog","Banner 展示成功");
            mAdStatus = GMAdState.Displaying;
            mAdCallback.adStatueChanged(GMBannerAd.this);
        }

        @Override
        public void onRenderFail(View view, String s, int i) {
            // closeAd reports Closed first, so the callback then sees a second change, to
            // DisplayFailed.
            closeAd();
            mAdStatus = GMAdState.DisplayFailed;
            mAdCallback.adStatueChanged(GMBannerAd.this);
        }

        @Override
        public void onRenderSuccess(final View view, float v, float v1) {
            if (view != null){
                // The state change and the view edits run on the UI thread. removeAllViews leaves
                // only the newest rendered view in the container.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdStatus = GMAdState.DisplayComplete;
                        mAdCallback.adStatueChanged(GMBannerAd.this);
                        mBannerContainer.setVisibility(View.VISIBLE);
                        mBannerContainer.removeAllViews();
                        mBannerContainer.addView(view);
                    }
                });
            }else{
                // A render that yields no view is handled like a dismissal.
                closeAd();
            }
        }
    };

    private TTAdDislike.DislikeInteractionCallback disLikeListener = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onCancel() {

        }

        // Choosing any dislike reason closes the banner; cancelling the dialog leaves it shown.
        @Override
        public void onSelected(int position, String s, boolean b) {
            closeAd();
        }

        @Override
        public void onShow() {

        }
    };
}
