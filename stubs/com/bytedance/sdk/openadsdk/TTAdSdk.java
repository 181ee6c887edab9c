// Stand-in for the CSJ ad SDK (an ad service no registry serves): only the members that
// com.midelio.csjads calls, answering on the caller's thread with no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    private static final TTAdManager sAdManager = new TTAdManager();

    /**
     * Succeeds when the config's app id is a positive whole number.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (AdSlot.isPositiveId(config.getAppId())) {
            callback.success();
        } else {
            callback.fail(4000, "invalid appId: " + config.getAppId());
        }
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
