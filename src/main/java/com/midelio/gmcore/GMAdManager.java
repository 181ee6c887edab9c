/*
 * Singleton entry point the app uses for all ads. initAdSdk picks a platform manager class from
 * the build channel, creates it by reflection and initializes its SDK; on success it loads ads and
 * creates the banner timer on the UI thread. The public open, close and ready methods forward to
 * that platform manager; while it is missing they do nothing, return false or report a close
 * without reward. Individual ads report back through adStatueChanageed, which turns Closed and
 * RewardUser states into a GMDisplayCallback.onClosed call that carries whether the reward was
 * earned.
 */
package com.midelio.gmcore;

import android.app.Activity;
import android.util.Log;

public class GMAdManager {
    // 记录Activity，用于初始化时使用
    public static Activity mActivity;
    // 是否发放奖励
    private boolean mIsGiveReward = false;

    /**
     * Created once by getInstance with double-checked locking.
     */
    private static GMAdManager mSingleton = null;
	// Banner 定时器：触发时执行 openBanner，openBanner 会重新开始计时，closeBanner 会暂停计时
    private GMTimer mBannerTimer = new GMTimer();
    /**
     * Null until initAdSdk instantiates the platform class; every public ad method checks it
     * first.
     */
    private GMBaseAdManager baseAdManager = null;
    // 负责处理 处理全屏广告/激励视频当时的回调
    private GMDisplayCallback mDisplayCallback = null;

// =========================== 公用方法 ===========================

	public static GMAdManager getInstance() {
        if (mSingleton == null) {
            synchronized (GMAdManager.class) {
                if (mSingleton == null) {
                    mSingleton = new GMAdManager();
                }
            }
        }
        return mSingleton;
    }

	private GMAdManager() {
	}

	private GMTimerCallback mTimerOnFired = new GMTimerCallback() {
        @Override
        public void onFired() {
        	Log.d("gmlog", "timer onFired");
            openBanner();
        }
    };

    // 供 GMRewardVideoCallback 读取奖励标记
    static boolean isGiveReward(GMAdManager manager) {
        return manager.mIsGiveReward;
    }

    // 供 GMRewardVideoCallback 设置奖励标记
    static void setGiveReward(GMAdManager manager, boolean giveReward) {
        manager.mIsGiveReward = giveReward;
    }

    public void initAdSdk(Activity activity) {
    	mActivity = activity;	
		String adClassPath = getClassPath();
        try {
			Class<?> myClass = getClass().getClassLoader().loadClass(adClassPath);
			// The platform class must extend GMBaseAdManager and have a public no-argument
			// constructor; any failure lands in the catch below.
			baseAdManager = (GMBaseAdManager) myClass.newInstance();

			// 初始化
            baseAdManager.init(activity);
			baseAdManager.initAdSDK(new GMAdInitCallback() {
            	@Override
				public void onInitSuccess() {
					baseAdManager.bindParams_loadAd();
					// The timer is created on the activity's UI thread, whatever thread delivers
					// the success callback.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mBannerTimer.createTimer(mTimerOnFired);
						}
					});
				}

				@Override
				public void onInitFailed() {
					Log.d("gmlog", "广告SDK 初始化失败....");
				}
			});
        } catch (Exception e) {
			// An empty path means the channel matched none of the prefixes in getClassPath, so a
			// configuration message is logged instead of the exception.
			if (adClassPath.equals("")) {
				Log.d("gmlog", "没有找到匹配的平台广告");
				Log.d("gmlog", "渠道配置错误,请检查build.gradle channel名称填写是否有误！支持平台名称:GMTAP、GMHYKB、GMVIVO、GMOPPO、GMJGAME、GMGOOGLE、GMXIAOMI、GMMEIZU、GM360、GM233、GM4399、GMTRANSSION、GMMMY");
			}
			else
            	Log.d("gmlog", "" + e);
        }
	}

    // 各种广告，状态修改机会，必须放在manager中统一处理
    public void adStatueChanageed(GMBaseAds ad) {
        // Only the interstitial, full-screen and rewarded-video kinds are acted on; banner kinds
        // and Undefinde are ignored.
        switch (ad.mAdType) {
            case NativeBanner: {
                break;
            }
            case NativeInterstitialAd:
            case InterstitialAd:
            case FullScreenAd: {
                if(mDisplayCallback != null) {
                    if(ad.mAdStatus == GMAdState.Closed) {
                        // Interstitial and full-screen closes never grant a reward.
                        mDisplayCallback.onClosed(false);
                    }
                }

                break;
            }
            case RewardVideoAd: {
                // The flag is set on RewardUser and read when Closed arrives. In a rewarded flow,
                // openRewardVideo clears it, the verified reward sets it, and the close passes
                // true; a close with no earlier RewardUser passes false.
                if(ad.mAdStatus == GMAdState.RewardUser) {
                    mIsGiveReward = true;
                }
                if(ad.mAdStatus == GMAdState.Closed) {
                    if(mDisplayCallback != null) {
                        mDisplayCallback.onClosed(mIsGiveReward);
                    }
                }
                break;
            }
            case Banner:
                break;
            case Undefinde:
                break;
        }
    }

    public void openSplash() {
        if(baseAdManager == null) {
            return;
        }
        try {
            // Exceptions from the platform splash are caught and ignored.
            baseAdManager.openSplash();
        } catch(Exception exp) {

        }
    }

// =========================== 整点轮播 ===========================

	public void openBanner() {
		if(baseAdManager == null) {
		    return;
        }
        // The timer is restarted before showing, so the banner rotation continues after each
        // opening.
        mBannerTimer.startTimer(20);
		baseAdManager.openBanner();
        baseAdManager.check_reloadAd();
    }

	// 对外暴露，关闭广告接口
	public void closeBanner() {
		Log.d("gmlog", "暂停定时器");
		if(baseAdManager == null) {
		    return;
        }
		mBannerTimer.pauseTimer();
		baseAdManager.closeBanner();
        baseAdManager.check_reloadAd();
    }

// =========================== 原生广告 ===========================
	
	public void openNativeAd(float rate) {
        if(baseAdManager == null) {
            return;
        }
		baseAdManager.openNative(rate);
        baseAdManager.check_reloadAd();
    }
	
	public void closeNativeAd() {
        if(baseAdManager == null) {
            return;
        }
        baseAdManager.closeNative();
        baseAdManager.check_reloadAd();
    }

// =========================== 视频和插屏广告是否准备好 ===========================

    public boolean isRewardVideoReady() {
        if(baseAdManager != null) {
            return baseAdManager.isRewardVideoReady();
        }
        return false;
    }

    public void openRewardVideo(GMDisplayCallback callback) {
        if(baseAdManager != null) {
            mDisplayCallback = callback;
            // Cleared before opening so a reward from an earlier video cannot carry over into this
            // callback.
            mIsGiveReward = false;
            baseAdManager.openRewardVideo();
            baseAdManager.check_reloadAd();
        } else {
            callback.onClosed(false);
        }
    }

    public boolean isInterstitialAdReady() {
        if(baseAdManager != null) {
            return baseAdManager.isInterstitialReady();
        }
        return false;
    }

    public void openInterstitialAd(GMDisplayCallback callback) {
        if(baseAdManager != null) {
            // Replaces any earlier display callback; only the latest one receives onClosed.
            mDisplayCallback = callback;
            baseAdManager.openInterstitial();
            baseAdManager.check_reloadAd();
        } else {
            callback.onClosed(false);
        }
    }

    public boolean isFullScreenAd() {
        if(baseAdManager != null) {
            return baseAdManager.isFullscreenReady();
        }
        return false;
    }

    public void openFullScreenAd(GMDisplayCallback callback) {
        if(baseAdManager != null) {
            mDisplayCallback = callback;
            baseAdManager.openFullscreenAd();
            baseAdManager.check_reloadAd();
        } else {
            callback.onClosed(false);
        }
    }

    private String getClassPath() {
        // Prefixes are tested in this order and the first match wins. GMTAP, GMHYKB and GMMMY
        // share one manager class, and no match returns an empty string.
        String channel = GMTools.getChannel();
        // OPPO
        if(channel.startsWith("GMOPPO")) {
            return "com.midelio.oppoads.GMOPPOAdManager";
        }
        // VIVO
        if(channel.startsWith("GMVIVO")) {
            return "com.midelio.vivoads.GMVIVOAdManager";
        }
        if(channel.startsWith("GMXIAOMI")) {
            return "com.midelio.xiaomiads.GMXIAOMIAdManager";
        }
        if(channel.startsWith("GMJGAME")) {
            return "com.midelio.jgameads.GMJGAMEAdManager";
        }
        if(channel.startsWith("GM233")) {
            return "com.midelio.m233ads.GM233AdManager";
        }
        if(channel.startsWith("GM4399")) {
            return "com.midelio.gm4399ads.GM4399AdManager";
        }
        if(channel.startsWith("GMMEIZU")) {
            return "com.midelio.meizuads.GMMEIZUAdManager";
        }
        if(channel.startsWith("GM360")) {
            return "com.midelio.m360ads.GM360AdManager";
        }
        if(channel.startsWith("GMTRANSSION")) {
            return "com.midelio.transsionads.GMTranssionAdManager";
        }
        if(channel.startsWith("GMTAP")) {
            return "com.midelio.csjads.GMCSJAdManager";
        }
        if(channel.startsWith("GMHYKB")) {
            return "com.midelio.csjads.GMCSJAdManager";
        }
        if(channel.startsWith("GMMMY")) {
            return "com.midelio.csjads.GMCSJAdManager";
        }
        return "";
    }
}
