// Stand-in for the CSJ ad SDK (an ad service no registry serves): only the members that
// com.midelio.csjads calls, answering on the caller's thread with no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdDismiss();
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    private final Context mContext;
    private final float mWidth;
    private final float mHeight;
    private AdInteractionListener mListener;
    private View mView;

    TTNativeExpressAd(Context context, float width, float height) {
        mContext = context;
        mWidth = width;
        mHeight = height;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Empty here, so no dislike callback ever fires; the real SDK calls it when the user dismisses
     * the ad.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    /**
     * Answers onRenderSuccess with a plain view of the accepted size, in dp.
     */
    public void render() {
        float density = mContext.getResources().getDisplayMetrics().density;
        mView = new View(mContext);
        mView.setBackgroundColor(Color.LTGRAY);
        mView.setLayoutParams(new ViewGroup.LayoutParams((int) (mWidth * density), (int) (mHeight * density)));
        // Always succeeds, and at once, where the real SDK renders later and can report
        // onRenderFail.
        mListener.onRenderSuccess(mView, mWidth, mHeight);
    }

    /**
     * Releases the rendered view and the listener; a destroyed ad is not rendered or shown again.
     */
    public void destroy() {
        mView = null;
        mListener = null;
    }

    /**
     * Shows the interstitial and closes it at once: onAdShow, then onAdDismiss.
     */
    public void showInteractionExpressAd(Activity activity) {
        mListener.onAdShow(mView, 0);
        mListener.onAdDismiss();
    }
}
