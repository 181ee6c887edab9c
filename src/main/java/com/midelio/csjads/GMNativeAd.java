package com.midelio.csjads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.midelio.gmcore.GMAdState;
import com.midelio.gmcore.GMAdType;
import com.midelio.gmcore.GMBaseAds;

/**
 * Only bindParams has an effect. Load, open, and close do nothing.
 */
public class GMNativeAd extends GMBaseAds{


    private TTAdNative mTTAdNative = null;
    private TTNativeExpressAd nativeAd = null;

    private ViewGroup mAdContainer = null;
    private int  mY = 0;



    @Override
    public void bindParams(Activity ac, String mID, GMAdType mType) {
        mActivity = ac;
        mAdId = mID;
        mAdType = mType;
        mAdStatus = GMAdState.NotStart;

    }

    @Override
    public void loadAd() {

    }

    @Override
    public Boolean isAdReady() {
        // Returns null, not false. Unboxing this to boolean throws NullPointerException.
        return null;
    }

    @Override
    public void openAd() {

    }

    @Override
    public void closeAd() {

    }
}
