// Stand-in for the CSJ ad SDK (an ad service no registry serves): only the members that
// com.midelio.csjads calls, answering on the caller's thread with no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load answers at once: the ad when the slot's code id is a positive whole number, else
 * onError.
 */
public class TTAdNative {
    static final int ERROR_CODE_ID = 40006;

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    private static String codeError(AdSlot slot) {
        return AdSlot.isPositiveId(slot.getCodeId()) ? null : "invalid code id: " + slot.getCodeId();
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        String error = codeError(slot);
        if (error != null) {
            listener.onError(ERROR_CODE_ID, error);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        // Always yields exactly the slot's ad count (an empty list for a count of 0 or less),
        // where the real SDK can fill fewer ads than asked.
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTNativeExpressAd(mContext, slot.getExpressWidth(), slot.getExpressHeight()));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String error = codeError(slot);
        if (error != null) {
            listener.onError(ERROR_CODE_ID, error);
            return;
        }
        // onFullScreenVideoCached is never called here, unlike the real SDK, which calls it once
        // the video is downloaded.
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String error = codeError(slot);
        if (error != null) {
            listener.onError(ERROR_CODE_ID, error);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    /**
     * Never calls onTimeout, which the real SDK calls when a splash load runs past its time limit.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        String error = codeError(slot);
        if (error != null) {
            listener.onError(ERROR_CODE_ID, error);
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(mContext));
    }
}
