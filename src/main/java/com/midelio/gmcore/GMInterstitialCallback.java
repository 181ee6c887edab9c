/*
 * Adapts an interstitial unit's events to the game's GMDisplayCallback, of which only the close
 * reaches the game.
 */
package com.midelio.gmcore;

/**
 * Bridge for a show without a reward. onClosed always reports false, and every other event is
 * ignored.
 */
class GMInterstitialCallback implements GMAdCallback {
    final GMAdManager manager;
    final GMDisplayCallback callback;

    GMInterstitialCallback(GMAdManager manager, GMDisplayCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void adStatueChanged(GMBaseAds ads) {
    }

    public void onClicked() {
    }

    public void onClosed() {
        // Fires one call per close event, so a unit that closes twice reports twice. callback must
        // be non-null, and AdsTest expects the single entry false after one show.
        callback.onClosed(false);
    }

    public void onDisplay() {
    }

    public void onDisplayComplete() {
    }

    public void onDisplayFailed() {
    }

    public void onError(String s) {
    }

    public void onLaunchToOpen() {
    }

    public void onLoadFailed() {
    }

    public void onLoadSuccess() {
    }

    public void onReward() {
    }

    public void onSkip() {
    }
}
