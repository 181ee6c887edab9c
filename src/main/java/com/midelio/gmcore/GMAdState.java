package com.midelio.gmcore;

/**
 * Shared lifecycle of one ad. In GMRewardVideoAd.isAdReady, NotStart, LoadFailed, DisplayFailed
 * and Closed start a reload.
 */
public enum GMAdState {
	NotStart,

	// 正在加载
	Loading,
	// 加载成功
	LoadSuccess,
	// 加载失败
	LoadFailed,

	// 正在请求打开
	Launch_Open,
	// 正在展示
	Displaying,
	// 展示完成
    DisplayComplete,
	// 展示失败
	DisplayFailed,

	// 被用户跳过
    Skiped,
	// 被用户点击
	Clicked,
    // 奖励用户
    RewardUser,

	// 被关闭
	Closed,
}
