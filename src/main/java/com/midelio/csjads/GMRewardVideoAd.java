/*
 * Wraps one rewarded-video placement of the ad SDK as a GMBaseAds state machine. bindParams must
 * run first to set the activity, placement code and type; loadAd then requests an ad, and its
 * listener records LoadSuccess or LoadFailed. openAd shows the loaded ad only when isAdReady sees
 * LoadSuccess, and it attaches showListener, whose callbacks move mAdStatus through the display,
 * click, reward and skip states. Each state change made in an SDK callback, and each closeAd, is
 * reported through mAdCallback, and closeAd always starts a fresh load so the next ad is prepared.
 */
package com.midelio.csjads;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.midelio.gmcore.GMAdState;
import com.midelio.gmcore.GMAdType;
import com.midelio.gmcore.GMBaseAds;

public class GMRewardVideoAd extends GMBaseAds {

    /**
     * Created on the first loadAd and reused by later loads.
     */
    private TTAdNative mTTAdNative = null;
    /**
     * Holds the last successfully loaded ad; openAd checks that it is non-null as well as checking
     * the status.
     */
    private TTRewardVideoAd mRewardVideoAd = null;

    @Override
    public void bindParams(Activity activity, String adCode, GMAdType adType) {
        mActivity = activity;
        mAdId = adCode;
        mAdType = adType;
        // Resetting to NotStart means the next isAdReady call triggers a load.
        mAdStatus = GMAdState.NotStart;
    }

    @Override
    public void loadAd() {
        // Loading is set before the request, so isAdReady will not start a second load while this
        // one is pending.
        mAdStatus = GMAdState.Loading;
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(mAdId);
        //期望个性化模板广告view的size
        builder.setExpressViewAcceptedSize(1080, 1920);
        builder.setUserID("tag123");
        //设置方向支持
        if(mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            //横屏
            builder.setOrientation(2);
        }else{
            //竖屏
            builder.setOrientation(1);
        }
        AdSlot adSlot = builder.build();
        if (mTTAdNative==null)
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        mTTAdNative.loadRewardVideoAd(
                adSlot,
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        // Drops any earlier ad, so openAd falls back to closeAd instead of showing
                        // it.
                        mRewardVideoAd = null;
                        mErrorCode = code;
                        mErrorMsg = errorMsg;
                        mAdStatus = GMAdState.LoadFailed;
                        mAdCallback.adStatueChanged(GMRewardVideoAd.this);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        mAdStatus = GMAdState.LoadSuccess;
                        mRewardVideoAd = ttRewardVideoAd;
                        mAdCallback.adStatueChanged(GMRewardVideoAd.this);
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    }
                });
    }

    @Override
    public Boolean isAdReady() {
        // Returns true only in LoadSuccess. In NotStart, LoadFailed, DisplayFailed or Closed it
        // starts a new load and returns false; while loading or showing it just returns false. For
        // example, the first call after bindParams returns false and moves the status to Loading.
        switch (mAdStatus) {
            case LoadSuccess:
                return true;
            case Launch_Open:
            case Displaying:
            case DisplayComplete:
            case Clicked:
            case RewardUser:
            case Skiped:
                return false;
            // 没有加载广告，就加载一次
            case DisplayFailed:
            case Closed:
            case LoadFailed:
            case NotStart:
                loadAd();
                break;
            case Loading:
                break;
        }
        return false;
    }

    @Override
    public void openAd() {
        // If no ad is held or the status is not LoadSuccess, the ad is treated as closed, which
        // reports Closed to the manager so a waiting display callback gets its answer, and then
        // starts another load.
        if(mRewardVideoAd != null && isAdReady()) {
            mAdStatus = GMAdState.Launch_Open;
            // The listener is attached just before showing, so the display callbacks drive this
            // instance's status.
            mRewardVideoAd.setRewardAdInteractionListener(showListener);
            mRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_main");
        } else {
            closeAd();
        }
    }

    @Override
    public void closeAd() {
        // Closed is reported before reloading; loadAd then sets Loading, so the manager sees
        // Closed first.
        mAdStatus = GMAdState.Closed;
        mAdCallback.adStatueChanged(this);
        loadAd();
    }

    private TTRewardVideoAd.RewardAdInteractionListener showListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            mAdStatus = GMAdState.Displaying;
            mAdCallback.adStatueChanged(GMRewardVideoAd.this);
        }

        @Override
        public void onAdVideoBarClick() {
            mAdStatus = GMAdState.Clicked;
            mAdCallback.adStatueChanged(GMRewardVideoAd.this);
        }

        @Override
        public void onAdClose() {
            // Both a normal close and a video error end in closeAd, so the manager gets Closed and
            // a reload starts.
            closeAd();
        }

        @Override
        public void onVideoComplete() {
            mAdStatus = GMAdState.DisplayComplete;
            mAdCallback.adStatueChanged(GMRewardVideoAd.this);
        }
        @Override
        public void onVideoError() {
            closeAd();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // Only a verified reward moves the status to RewardUser, which the manager uses to
            // grant the reward on close; an unverified result changes nothing.
            if(rewardVerify) {
                mAdStatus = GMAdState.RewardUser;
                mAdCallback.adStatueChanged(GMRewardVideoAd.this);
            }
        }

        @Override
        public void onSkippedVideo() {
            mAdStatus = GMAdState.Skiped;
            mAdCallback.adStatueChanged(GMRewardVideoAd.this);
        }
    };
}
