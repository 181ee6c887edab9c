/*
 * The reward flag lives on GMAdManager and is set and read through its static helpers, so it is
 * state shared through the manager rather than a field of this callback.
 */
package com.midelio.gmcore;

/**
 * Reward-video bridge: onReward sets the manager's reward flag and onClosed reports it, so the
 * caller learns whether the video paid out.
 */
class GMRewardVideoCallback implements GMAdCallback {
    final GMAdManager manager;
    final GMDisplayCallback callback;

    GMRewardVideoCallback(GMAdManager manager, GMDisplayCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void adStatueChanged(GMBaseAds ads) {
    }

    public void onClicked() {
    }

    public void onClosed() {
        // Reports true only if onReward ran before this close, so the order of the two events
        // decides the result.
        callback.onClosed(GMAdManager.isGiveReward(manager));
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
        // Only sets the flag; the value reaches the game later, in onClosed.
        GMAdManager.setGiveReward(manager, true);
    }

    public void onSkip() {
    }
}
