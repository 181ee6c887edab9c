/*
 * Receives notice that an ad object's status or data changed.
 */
package com.midelio.gmcore;

public interface GMAdCallback {
    void adStatueChanged(GMBaseAds ads);
}
