/*
 * Fills the shadow package info with ad, analytics and channel meta-data, a label and a version,
 * then builds and resumes GameActivity so that GMCoreManager.Init runs once. It prints which
 * activity the SDK launched first and that activity's screenOrientation extra. All of this must be
 * set before buildActivity, because Init reads it during onCreate.
 */
package com.midelio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the example game under Robolectric, the Android host, with the meta-data that a game's
 * manifest declares, and prints the SDK's log lines. Run by the README's start command; it is
 * not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("channel", "GMTAP");
        metaData.putString("UMENG_APPKEY", "5f881b4e3be2aae22be5f039");
        metaData.putInt("App_AdId", 5001121);
        metaData.putInt("splashId", 887001);
        metaData.putInt("bannerId", 945001);
        metaData.putInt("interstitialId", 945002);
        metaData.putInt("fullscreenAdId", 945003);
        metaData.putInt("rewardVideoId1", 945004);
        metaData.putInt("rewardVideoId2", 945005);
        metaData.putInt("nativeId", 945006);
        // The mutable package info is what the package manager hands back for this app, so the
        // meta-data, label and version set here are what the SDK reads.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData = metaData;
        info.applicationInfo.nonLocalizedLabel = "Example Game";
        info.versionName = "1.2.0";
        info.versionCode = 12;

        // Set before setup so that the log lines written during start are printed too.
        ShadowLog.stream = System.out;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

        // Pops the first intent the game started, for example the consent screen on a first run;
        // null means the SDK launched nothing.
        Intent started = shadowOf(game).getNextStartedActivity();
        System.out.println("started: " + (started == null ? "nothing" : started.getComponent().getClassName())
                + (started == null ? "" : " screenOrientation=" + started.getStringExtra("screenOrientation")));
    }
}
