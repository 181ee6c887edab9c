/*
 * Picks one store-specific channel implementation at startup and forwards game lifecycle calls to
 * it. initSDK reads the channel string through GMTools.getChannel and maps its prefix to a class
 * name. It then loads that class reflectively as a GMBaseChannel and initializes it. exitGame and
 * onDestory forward to that instance, using the activity saved in initSDK. The activity and the
 * loaded channel are shared state, so initSDK must run first, and GMTools must already hold an
 * activity for getChannel to work.
 */
package com.midelio.gmcore;

import android.app.Activity;
import android.util.Log;

public class GMChannel {
    private static GMChannel mSingleton = null;
    /**
     * Set by initSDK and reused by exitGame and onDestory, which take no activity argument.
     */
    public static Activity mActivity;

    /**
     * Stays null when no prefix matched or the class could not be loaded; the forwarding methods
     * then do nothing.
     */
    private GMBaseChannel baseChannel = null;


    private GMChannel() {

    }

    public static GMChannel getInstance() {
        if (mSingleton == null) {
            synchronized (GMChannel.class) {
                if (mSingleton == null) {
                    mSingleton = new GMChannel();
                }
            }
        }
        return mSingleton;
    }

    public void initSDK(Activity activity) {

        GMChannel.mActivity = activity;

        String classPath = getClassPath();
        if (classPath.equals("")) {
            Log.d("gmlog", "baseChannel = null;");
            return;
        }

        try {
            // If loading or instantiation throws, baseChannel stays null; if only initSDK throws,
            // the created instance is still kept and later calls still reach it.
            baseChannel = (GMBaseChannel) getClass().getClassLoader().loadClass(classPath).newInstance();
            baseChannel.initSDK(activity);
        } catch (Exception e) {
            Log.d("gmlog", "" + e);
        }

    }

    public void exitGame() {
        if (baseChannel != null) {
            baseChannel.gameExit(GMChannel.mActivity);
        }
    }

    public void onDestory() {
        if (baseChannel != null) {
            baseChannel.onDestory(GMChannel.mActivity);
        }
    }


    /**
     * Prefixes are tested in order and the first match wins, and GMTAP, GMHYKB and GMMMY all map
     * to the same class. An empty result means no known channel, which initSDK treats as the
     * signal to skip loading.
     */
    private String getClassPath() {
        final String channel = GMTools.getChannel();

        if (channel.startsWith("GMOPPO")) {
            return "com.midelio.oppochannel.GMOPPOChannel";
        } else if (channel.startsWith("GMVIVO")) {
            return "com.midelio.vivochannel.GMVIVOChannel";
        } else if (channel.startsWith("GMXIAOMI")) {
            return "com.midelio.xiaomichannel.GMXIAOMIChannel";
        } else if (channel.startsWith("GMJGAME")) {
            return "com.midelio.jgamechannel.GMJGameChannel";
        }
        else if(channel.startsWith("GM233")){
            return "com.midelio.m233ads.GM233Channel";
        }
        else if(channel.startsWith("GM4399")){
            return "com.midelio.gm4399ads.GM4399Channel";
        }
        else  if(channel.startsWith("GMMEIZU")){
            return "com.midelio.meizuchannel.GMMEIZUChannel";
        }
        else if(channel.startsWith("GM360")){
            return "com.midelio.360channel.GM360Channel";
        }
        else  if(channel.startsWith("GMTRANSSION")){
            return "com.midelio.transsionads.GMTRANSSIONChannel";
        }
        else if(channel.startsWith("GMTAP")){
            return "com.midelio.csjads.GMCSJChannel";
        }
        else if(channel.startsWith("GMHYKB")){
            return "com.midelio.csjads.GMCSJChannel";
        }
        else if(channel.startsWith("GMMMY")){
            return "com.midelio.csjads.GMCSJChannel";
        }

        return "";
    }


}
