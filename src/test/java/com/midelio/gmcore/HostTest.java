/*
 * Each test gets clean SDK singletons and one meta-data bundle, installed in the package info
 * before it calls startGame. startGame stores consent, may grant permissions, and builds
 * GameActivity. Helpers pop started intents, collect log lines by tag, and reach private fields by
 * reflection.
 */
package com.midelio.gmcore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.midelio.example.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of every test: its meta-data, consent and permissions, and the example game
 * activity that calls GMCoreManager.Init. The SDK's singletons are made anew for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final Bundle metaData = new Bundle();
    protected GameActivity game;

    @Before
    public void gameMetaData() throws Exception {
        // Static singletons would otherwise carry a started SDK into the next test.
        for (Class<?> c : new Class<?>[]{GMAdManager.class, GMTjManager.class, GMChannel.class}) {
            setField(c, null, "mSingleton", null);
        }
        metaData.putString("channel", "GMTAP");
        metaData.putString("UMENG_APPKEY", "umkey");
        // Ids run upward from 100 in this order, so App_AdId is 100 and splashId is 101, the place
        // code StartTest expects.
        String[] keys = {"App_AdId", "splashId", "bannerId", "interstitialId", "fullscreenAdId", "rewardVideoId1", "rewardVideoId2", "nativeId"};
        for (int i = 0; i < keys.length; i++) {
            metaData.putInt(keys[i], 100 + i);
        }
        // The bundle object itself is installed, so a test may still put or remove keys before
        // calling startGame.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    /**
     * Stops the banner timer after every test so that it cannot keep firing into the next one.
     */
    @After
    public void stopBannerTimer() throws Exception {
        ((GMTimer) getField(GMAdManager.class, GMAdManager.getInstance(), "mBannerTimer")).destoryTimer();
    }

    /** Starts the game; a game that agreed earlier and has the permissions goes straight to ads. */
    protected GameActivity startGame(boolean agreed, boolean granted) {
        // commit writes at once, before the activity is built and Init reads the consent flag.
        app.getSharedPreferences("data", 0).edit().putBoolean("agreePrivacypolicy", agreed).commit();
        if (granted) {
            // When left ungranted, both permissions stay denied, which makes the SDK request them
            // with code 3201.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        return game;
    }

    protected Intent nextStarted() {
        // Each call pops one intent and returns null once none are left.
        return shadowOf(game).getNextStartedActivity();
    }

    protected static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    protected static Object getField(Class<?> c, Object target, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    protected static void setField(Class<?> c, Object target, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** Records the result that GMAdManager hands to the game. */
    protected static class Result implements GMDisplayCallback {
        /**
         * The bStillCanDisplay values in call order; an empty list means no close was reported.
         */
        final List<Boolean> closed = new ArrayList<>();

        @Override
        public void onClosed(boolean bStillCanDisplay) {
            closed.add(bStillCanDisplay);
        }
    }
}
