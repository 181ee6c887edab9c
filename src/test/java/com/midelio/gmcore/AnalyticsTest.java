/*
 * Checks the umeng log in order: init with the meta-data app key and channel, the resume from
 * activity setup, then the explicit pause and resume, then three events whose value or map is
 * printed after the key.
 */
package com.midelio.gmcore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class AnalyticsTest extends HostTest {

    @Test
    public void lifecycleAndEventsReachTheAnalyticsSdk() {
        startGame(true, true);
        GMCoreManager.OnPause();
        GMCoreManager.OnResume();
        GMTjManager.getInstance().TjEvent("level_start");
        GMTjManager.getInstance().TjEvent("level_end", "3");
        GMTjManager.getInstance().TjEvent("shop", Map.of("item", "sword"));

        String activity = game.getClass().getName();
        assertEquals(List.of("init appkey=umkey channel=GMTAP deviceType=1", "onResume " + activity,
                "onPause " + activity, "onResume " + activity, "onEvent level_start", "onEvent level_end 3",
                "onEvent shop {item=sword}"), logs("umeng"));
    }
}
