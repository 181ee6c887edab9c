/*
 * Single-method callback receiving, on close, whether display is still possible.
 */
package com.midelio.gmcore;

public interface GMDisplayCallback {
    public void onClosed(boolean bStillCanDisplay);

}
