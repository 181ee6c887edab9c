/*
 * Base for a single ad placement. It holds the placement's state, type, code, activity and last
 * error. Its default mAdCallback forwards each reported change to the GMAdManager singleton, which
 * reacts by ad type.
 */
package com.midelio.gmcore;

import android.app.Activity;

public abstract class GMBaseAds {

	public GMAdState mAdStatus = GMAdState.NotStart;
	public GMAdType mAdType = GMAdType.Undefinde;
	
	// 关联的AdId
	public String mAdId = null;

	// 关联的Activity
    public Activity mActivity = null;

    // 错误代码与错误消息
    public Integer mErrorCode = -1;
	public String mErrorMsg = "";

    // 广告状态改变回调
	public GMAdCallback mAdCallback = new GMAdCallback() {
        @Override
		public void adStatueChanged(GMBaseAds ad) {
			GMAdManager.getInstance().adStatueChanageed(ad);
		}
	};
	
	public abstract Boolean isAdReady();
    public abstract void openAd();
    public abstract void closeAd();


	public abstract void bindParams(Activity activity, String adCode, GMAdType adType);
	public abstract void loadAd();
}
