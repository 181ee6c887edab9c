// Stand-in for the CSJ ad SDK (an ad service no registry serves): only the members that
// com.midelio.csjads calls, answering on the caller's thread with no network.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        void onShow();
    }
}
