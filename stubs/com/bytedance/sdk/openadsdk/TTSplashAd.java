// Stand-in for the CSJ ad SDK (an ad service no registry serves): only the members that
// com.midelio.csjads calls, answering on the caller's thread with no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    private final View mView;

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.DKGRAY);
    }

    public View getSplashView() {
        return mView;
    }

    /**
     * Shows the splash and lets its countdown run out: onAdShow, then onAdTimeOver.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        // Fires inside the setter, before the view is shown; the real SDK waits for display and
        // the countdown.
        listener.onAdShow(mView, 0);
        listener.onAdTimeOver();
    }
}
