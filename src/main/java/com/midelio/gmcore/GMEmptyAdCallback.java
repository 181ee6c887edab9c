/*
 * Every GMAdCallback method has an empty body, so an ad unit wired to this callback never reaches
 * a GMDisplayCallback. Unlike the interstitial, full-screen and reward bridges, nothing here calls
 * onClosed on the game's side.
 */
package com.midelio.gmcore;

/**
 * Callback that ignores every event, including state changes. It only holds the manager as a
 * field.
 */
class GMEmptyAdCallback implements GMAdCallback {
    final GMAdManager manager;

    GMEmptyAdCallback(GMAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void adStatueChanged(GMBaseAds ads) {
    }

    public void onClicked() {
    }

    public void onClosed() {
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
