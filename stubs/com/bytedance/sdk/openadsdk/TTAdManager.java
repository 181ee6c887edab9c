// Stand-in for the CSJ ad SDK (an ad service no registry serves): only the members that
// com.midelio.csjads calls, answering on the caller's thread with no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
