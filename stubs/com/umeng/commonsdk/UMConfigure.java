// Stand-in for the UMeng analytics SDK (an analytics service no registry serves): only the members
// that com.midelio.umengtj.GMUMengtj calls. It records each call in the log and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.d("umeng", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
