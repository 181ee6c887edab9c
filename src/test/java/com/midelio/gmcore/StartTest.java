/*
 * Covers what Init does on first and later runs: it logs app info, picks the channel adapter and
 * starts analytics, then opens consent, the splash or a permission request. Further tests check an
 * unknown channel, and that exit and destroy reach the adapter with the game activity.
 */
package com.midelio.gmcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.midelio.csjads.GMCSJChannel;
import com.midelio.csjads.GMSplashAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends HostTest {

    @Test
    public void firstRunLogsAppInfoLoadsModulesAndAsksForConsent() throws Exception {
        startGame(false, true);

        // The first gmlog line is the app info and ends with the package name.
        assertTrue(logs("gmlog").get(0).endsWith(app.getPackageName()));
        assertTrue(getField(GMChannel.class, GMChannel.getInstance(), "baseChannel") instanceof GMCSJChannel);
        assertEquals("init appkey=umkey channel=GMTAP deviceType=1", logs("umeng").get(0));
        Intent consent = nextStarted();
        assertEquals(GMPrivacypolicyTip.class.getName(), consent.getComponent().getClassName());
        assertEquals("portrait", consent.getStringExtra("screenOrientation"));
        // Before consent, no ad is loaded.
        assertFalse(GMAdManager.getInstance().isRewardVideoReady());
    }

    @Test
    public void laterRunStartsAdsAndOpensSplash() {
        startGame(true, true);

        Intent splash = nextStarted();
        assertEquals(GMSplashAd.class.getName(), splash.getComponent().getClassName());
        // "101" is splashId from HostTest, 100 + 1.
        assertEquals("101", splash.getStringExtra("placeCode"));
        assertTrue(GMAdManager.getInstance().isRewardVideoReady());
    }

    @Test
    public void withoutPermissionsAsksFor3201ThenStartsAdsOnTheAnswer() {
        startGame(true, false);

        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(3201, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action, so
        // that intent is popped first, and no splash follows it yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());
        assertFalse(GMAdManager.getInstance().isInterstitialAdReady());

        // Even with both answers denied (-1), answering 3201 starts ads and then the splash.
        game.onRequestPermissionsResult(3201, request.requestedPermissions, new int[]{-1, -1});
        assertEquals(GMSplashAd.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(GMAdManager.getInstance().isInterstitialAdReady());
    }

    @Test
    public void unknownChannelLeavesAdsInert() {
        // A channel code with no adapter logs that no adapter and no ad platform matched.
        metaData.putString("channel", "GMNONE");
        startGame(true, true);

        assertTrue(logs("gmlog").contains("baseChannel = null;"));
        assertTrue(logs("gmlog").contains("没有找到匹配的平台广告"));
        GMAdManager ads = GMAdManager.getInstance();
        assertFalse(ads.isRewardVideoReady());
        assertFalse(ads.isInterstitialAdReady());
        assertFalse(ads.isFullScreenAd());
        Result result = new Result();
        ads.openRewardVideo(result);
        ads.openInterstitialAd(result);
        ads.openFullScreenAd(result);
        // Without an adapter nothing is ready, every open reports false at once, and no splash
        // starts.
        assertEquals(List.of(false, false, false), result.closed);
        assertNull(nextStarted());
    }

    @Test
    public void exitAndDestroyReachTheChannelAdapter() throws Exception {
        startGame(true, true);
        final List<String> hooks = new ArrayList<>();
        // The adapter is swapped only after start, so "init" is never recorded; the check covers
        // exit then destroy, and that each one gets the game activity.
        setField(GMChannel.class, GMChannel.getInstance(), "baseChannel", new GMBaseChannel() {
            public void initSDK(Activity activity) {
                hooks.add("init");
            }

            public void gameExit(Activity activity) {
                hooks.add("exit " + (activity == game));
            }

            public void onDestory(Activity activity) {
                hooks.add("destroy " + (activity == game));
            }
        });

        GMCoreManager.ExitGame(game);
        GMCoreManager.OnDestroy();
        assertEquals(List.of("exit true", "destroy true"), hooks);
    }
}
