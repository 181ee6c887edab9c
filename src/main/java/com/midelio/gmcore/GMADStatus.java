package com.midelio.gmcore;

/**
 * Package-private. The ad classes shown here track their state with GMAdState.
 */
enum GMADStatus {
	NotStart,

	// 正在加载
	Loading,
	// 加载成功
	LoadSuccess,
	// 加载失败
	LoadFailed,

	// 正在请求打开
	Opening,
	// 正在展示
	Displaying,
	// 展示失败
	DisplayFailed,

	// 被用户点击
	Clicked,

	// 被关闭
	Closed,
}
