// Stand-in for the UMeng analytics SDK (an analytics service no registry serves): only the members
// that com.midelio.umengtj.GMUMengtj calls. It records each call in the log and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
        Log.d("umeng", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d("umeng", "onPause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("umeng", "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("umeng", "onEvent " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d("umeng", "onEvent " + eventId + " " + map);
    }
}
