/*
 * Kinds of ads; the manager routes status changes by these values.
 */
package com.midelio.gmcore;

public enum GMAdType {
	Undefinde,
    Banner,
    NativeBanner,
    InterstitialAd,
    FullScreenAd,
	NativeInterstitialAd,
	RewardVideoAd,
}
