// Stand-in for the CSJ ad SDK (an ad service no registry serves): only the members that
// com.midelio.csjads calls, answering on the caller's thread with no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onSkippedVideo();
    }

    private RewardAdInteractionListener mListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Plays the video through and verifies its reward: onAdShow, onVideoComplete, onRewardVerify,
     * onAdClose.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneName) {
        mListener.onAdShow();
        mListener.onVideoComplete();
        // Always verified, with amount 1 and the scene name as reward name; the real SDK reports
        // the reward set for the ad slot.
        mListener.onRewardVerify(true, 1, sceneName, 0, "");
        mListener.onAdClose();
    }
}
