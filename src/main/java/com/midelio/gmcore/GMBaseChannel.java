/*
 * Holds only abstract hooks, each receiving the host activity; StartTest shows that gameExit and
 * then onDestory both get the game activity.
 */
package com.midelio.gmcore;

import android.app.Activity;

/**
 * Contract each channel adapter implements. GMChannel loads it by class name and forwards the
 * SDK start, game exit and destroy hooks to it.
 */
public abstract class GMBaseChannel {

    public abstract void initSDK(Activity activity);
    public abstract void gameExit(Activity activity);
    public abstract void onDestory(Activity activity);
}
