/*
 * Drives GMAdManager through a fully started game, with consent stored and permissions granted,
 * and checks what each ad kind shows and what it reports through a Result. Most tests remove one
 * meta-data id before startGame so that only that unit fails. The banner and native tests inspect
 * views and private timer fields directly.
 */
package com.midelio.gmcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.midelio.csjads.GMInterstitialAd;
import com.midelio.csjads.GMRewardVideoAd;
import com.midelio.csjads.GMSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends HostTest {
    /**
     * JUnit makes a new instance for each test, so this is fresh every time; entries follow call
     * order.
     */
    private final Result result = new Result();
    private GMAdManager ads;

    @Before
    public void adManager() {
        // Runs after the superclass @Before that clears mSingleton, so it sees a fresh manager.
        ads = GMAdManager.getInstance();
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    @Test
    public void rewardVideosTakeTurnsAndEachPaysOut() {
        startGame(true, true);
        assertTrue(ads.isRewardVideoReady());

        // Each open reports once, on close: two rewarded shows in a row both give true, and the
        // full-screen show gives false.
        ads.openRewardVideo(result);
        ads.openRewardVideo(result);
        ads.openFullScreenAd(result);
        assertEquals(List.of(true, true, false), result.closed);
    }

    @Test
    public void interstitialShowsAndClosesWithoutReward() {
        startGame(true, true);
        assertTrue(ads.isInterstitialAdReady());

        ads.openInterstitialAd(result);
        assertEquals(List.of(false), result.closed);
        // Still ready right after closing, so the interstitial is loaded again after each show.
        assertTrue(ads.isInterstitialAdReady());
    }

    @Test
    public void fullScreenAdFallsBackToInterstitial() {
        // With no full-screen id, a full-screen open still reports one close with false, just as
        // the interstitial path does.
        metaData.remove("fullscreenAdId");
        startGame(true, true);
        assertFalse(ads.isFullScreenAd());

        ads.openFullScreenAd(result);
        assertEquals(List.of(false), result.closed);
    }

    @Test
    public void bannerShowsInItsContainerAndCloses() throws Exception {
        startGame(true, true);
        ads.openBanner();
        ViewGroup banner = game.findViewById(com.midelio.csjads.R.id.banner);

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // Private fields are read by reflection: the banner timer runs with interval 20 while the
        // banner shows, and closeBanner stops it and leaves the container INVISIBLE, not gone.
        GMTimer timer = (GMTimer) getField(GMAdManager.class, ads, "mBannerTimer");
        assertEquals(20, getField(GMTimer.class, timer, "interval"));
        assertEquals(true, getField(GMTimer.class, timer, "isRunning"));
        ads.closeBanner();
        assertEquals(false, getField(GMTimer.class, timer, "isRunning"));
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void unitsOpenedOnTheirLoadReportShow() {
        startGame(true, true);
        for (GMBaseAds unit : new GMBaseAds[]{new GMInterstitialAd(), new GMRewardVideoAd()}) {
            List<GMAdState> states = new ArrayList<>();
            unit.bindParams(game, "7", GMAdType.Undefinde);
            // Records each state change and opens the unit on the first one, the load result, so
            // some later change must be Displaying.
            unit.mAdCallback = ad -> {
                states.add(ad.mAdStatus);
                if (states.size() == 1) {
                    ad.openAd();
                }
            };
            unit.loadAd();
            assertTrue(states.contains(GMAdState.Displaying));
        }
    }

    @Test
    public void nativeAdShowsOnTheActivityAndCloses() {
        startGame(true, true);
        int before = content().getChildCount();

        // The first open adds one FrameLayout to the content view; close empties it but keeps it,
        // and the second open fills the same container.
        ads.openNativeAd(0.5f);
        assertEquals(before + 1, content().getChildCount());
        FrameLayout container = (FrameLayout) content().getChildAt(before);
        assertEquals(1, container.getChildCount());
        ads.closeNativeAd();
        assertEquals(0, container.getChildCount());
        ads.openNativeAd(0.5f);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void splashShowsItsViewAndFinishes() {
        startGame(true, true);
        Intent intent = nextStarted();
        // Starts the splash from the intent the game launched; it puts one view into its container
        // and finishes itself.
        GMSplashAd splash = Robolectric.buildActivity(GMSplashAd.class, intent).setup().get();

        ViewGroup container = splash.findViewById(com.midelio.csjads.R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFinishesOnLoadError() {
        metaData.remove("splashId");
        startGame(true, true);
        ads.openSplash();
        Intent intent = nextStarted();
        // Without splashId the place code passed is "0", and the splash finishes with an empty
        // container.
        assertEquals("0", intent.getStringExtra("placeCode"));
        GMSplashAd splash = Robolectric.buildActivity(GMSplashAd.class, intent).setup().get();

        assertEquals(0, ((ViewGroup) splash.findViewById(com.midelio.csjads.R.id.splash_container)).getChildCount());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingAppIdFailsInitAndLoadsNothing() {
        metaData.remove("App_AdId");
        startGame(true, true);

        // With no App_AdId, the init failure is logged, no splash is launched, nothing is ready,
        // and openBanner inflates no banner view.
        assertTrue(logs("gmlog").contains("广告SDK 初始化失败...."));
        assertNull(nextStarted());
        assertFalse(ads.isRewardVideoReady());
        assertFalse(ads.isInterstitialAdReady());
        ads.openBanner();
        assertNull(game.findViewById(com.midelio.csjads.R.id.banner));
    }

    @Test
    public void missingUnitIdFailsItsLoadOnly() {
        metaData.remove("interstitialId");
        metaData.remove("rewardVideoId1");
        startGame(true, true);

        assertFalse(ads.isInterstitialAdReady());
        ads.openInterstitialAd(result);
        // Opening an unloaded interstitial reports nothing, whereas an unknown channel reports
        // false; the reward video still loads without rewardVideoId1 and pays true.
        assertTrue(result.closed.isEmpty());
        assertTrue(ads.isFullScreenAd());
        assertTrue(ads.isRewardVideoReady());
        ads.openRewardVideo(result);
        assertEquals(List.of(true), result.closed);
        assertNotNull(nextStarted());
    }
}
