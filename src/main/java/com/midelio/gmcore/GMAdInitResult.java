/*
 * Package-private pair of success and failure hooks for SDK initialization.
 */
package com.midelio.gmcore;

interface GMAdInitResult {
    abstract void onInitSuccess();
    abstract void onInitFailed();
}
