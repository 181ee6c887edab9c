/*
 * Reports whether a platform ad SDK initialized successfully or failed.
 */
package com.midelio.gmcore;

public interface GMAdInitCallback {
    void onInitSuccess();
    void onInitFailed();
}
