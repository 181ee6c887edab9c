/*
 * Shows a splash ad in its own activity and finishes the activity when the ad is done or cannot be
 * shown. onCreate reads the placement code from the "placeCode" intent extra and requests a splash
 * ad; mListener puts the returned view into the container and attaches openListener. Load errors,
 * timeouts, clicks, skips and the end of the countdown all call finish, while a show event only
 * logs.
 */
package com.midelio.csjads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class GMSplashAd extends Activity {

    private FrameLayout mSplashContainer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        mSplashContainer = findViewById(R.id.splash_container);
        Intent intent = getIntent();
        // Null when the extra is absent; the value is passed to the request unchanged.
        String adCode = intent.getStringExtra("placeCode");

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCode)//广告代码位ID
                .setImageAcceptedSize(1080, 1920)
                .build();
        ttAdNative.loadSplashAd(adSlot, mListener);
    }

    private TTAdNative.SplashAdListener mListener = new TTAdNative.SplashAdListener() {
        @Override
        public void onError(int code, String errorMsg) {
            Log.d("gmlog", "CSJ Splah Error = " + errorMsg);
            finish();
        }

        @Override
        public void onTimeout() {
            finish();
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            // A null ad returns without finishing, so the activity stays on its empty layout.
            if (ttSplashAd == null)
                return;
            View splashView = ttSplashAd.getSplashView();
            // The view is attached only while the activity is not finishing; otherwise the
            // container is emptied and the activity closes.
            if (splashView != null && mSplashContainer != null && !GMSplashAd.this.isFinishing()) {
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(splashView);
                // The interaction callbacks are set after the view is added, and they decide when
                // the splash ends.
                ttSplashAd.setSplashInteractionListener(openListener);
            } else {
                mSplashContainer.removeAllViews();
                finish();
            }
        }
    };

    private TTSplashAd.AdInteractionListener openListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int i) {
            Log.d("gmlog", "CSJ Splah 被点击");
            finish();
        }

        @Override
        public void onAdShow(View view, int i) {
            // Showing does not finish; the ad stays until a click, a skip or the end of the
            // countdown.
            Log.d("gmlog", "CSJ Splah 展示成功");

        }

        @Override
        public void onAdSkip() {
            Log.d("gmlog", "CSJ Splah 用户点击跳过");
            finish();
        }

        @Override
        public void onAdTimeOver() {
            Log.d("gmlog", "CSJ Splah 倒计时完成关闭广告");
            finish();
        }
    };

}
