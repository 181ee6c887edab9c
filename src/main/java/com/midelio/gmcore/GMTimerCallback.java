/*
 * Package-private hook that GMTimer calls each time its interval elapses.
 */
package com.midelio.gmcore;

interface GMTimerCallback {
    public void onFired();
}
