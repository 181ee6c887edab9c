/*
 * Checks GMTools' app, device and channel facts, its vibrator calls, and GMTimer against real
 * time. The timer test sleeps about ten and a half seconds in total, so it asserts bounds rather
 * than exact counts.
 */
package com.midelio.gmcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.Vibrator;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ToolsTest extends HostTest {

    @Test
    public void appAndDeviceFactsComeFromTheSystem() {
        // Label and version are set before start, because Init logs them in its first gmlog line.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.nonLocalizedLabel = "Star Game";
        info.versionName = "2.3.1";
        info.versionCode = 231;
        startGame(false, true);

        assertEquals("Star Game", GMTools.getAppName());
        assertEquals("2.3.1", GMTools.getVersionName());
        assertEquals(231, GMTools.getVersionCode());
        assertEquals("com.midelio.gmcore", GMTools.getPackageName());
        // The format is name, a space, version, two spaces, code, two spaces, package.
        assertEquals("Star Game 2.3.1  231  com.midelio.gmcore", logs("gmlog").get(0));
        String id = GMTools.getDeviceId();
        assertFalse(id.isEmpty());
        // Repeated calls give the same ID.
        assertEquals(id, GMTools.getDeviceId());
        assertEquals(GMTools.getUniquePsuedoID(game), GMTools.getUniquePsuedoID(game));
    }

    @Test
    public void channelComesFromMetaDataElseFromTheProcessName() {
        startGame(false, true);
        assertEquals("GMTAP", GMTools.getChannel());

        // Removing the key from the installed bundle sends getChannel to the running process name;
        // the last name maps to no channel and gives "".
        metaData.remove("channel");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.star.game.vivo", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        assertEquals("GMVIVO", GMTools.getChannel());
        process.processName = "com.star.game.aligame";
        assertEquals("GMJGAME", GMTools.getChannel());
        process.processName = "com.star.game";
        assertEquals("", GMTools.getChannel());
    }

    @Test
    public void vibratesForTheGivenLength() {
        startGame(false, true);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        GMTools.vibrate(300);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
        GMTools.shortVibrate();
        // shortVibrate is a 25 ms vibration.
        assertEquals(25, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void timerFiresEveryIntervalOnlyWhileRunning() throws Exception {
        final AtomicInteger fired = new AtomicInteger();
        GMTimer timer = new GMTimer();
        timer.createTimer(new GMTimerCallback() {
            @Override
            public void onFired() {
                fired.incrementAndGet();
            }
        });
        // createTimer alone schedules nothing.
        Thread.sleep(1500);
        assertEquals(0, fired.get());

        // Interval 1 fires about once a second, so 3 s yield at least 2 firings.
        timer.startTimer(1);
        Thread.sleep(3000);
        int running = fired.get();
        assertTrue(running >= 2);
        // While paused the count holds; resumeTimer(2) restarts it with a 2 s interval, so 2.5 s
        // give at least one more firing.
        timer.pauseTimer();
        Thread.sleep(2000);
        assertEquals(running, fired.get());
        timer.resumeTimer(2);
        Thread.sleep(2500);
        assertTrue(fired.get() > running);
        // After destoryTimer no more firings arrive.
        timer.destoryTimer();
        int destroyed = fired.get();
        Thread.sleep(1500);
        assertEquals(destroyed, fired.get());
    }
}
