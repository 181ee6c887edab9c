/*
 * Plugs a channel into the shared base class; its SDK setup, game-exit and destroy hooks all do
 * nothing.
 */
package com.midelio.csjads;

import android.app.Activity;

import com.midelio.gmcore.GMBaseChannel;

public class GMCSJChannel extends GMBaseChannel {

    // 初始化SDK
    @Override
    public void initSDK(Activity activity) {

    }

    // 游戏退出
    @Override
    public void gameExit(Activity activity) {

    }

    // 游戏结束（应用结束）
    @Override
    public void onDestory(Activity activity) {

    }


}
