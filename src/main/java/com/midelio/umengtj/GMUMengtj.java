/*
 * Bridges GMTjBase calls to the UMeng SDK. initSdk keeps the activity and configures UMeng once,
 * and each later lifecycle or event call passes that stored activity along, so initSdk must run
 * first.
 */
package com.midelio.umengtj;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.midelio.gmcore.GMTjBase;
import com.midelio.gmcore.GMTools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * UMeng analytics module, loaded by name in GMTjManager. The app key comes from the meta-data
 * UMENG_APPKEY and the channel from GMTools.getChannel.
 */
public class GMUMengtj extends GMTjBase {

    /**
     * Stays null until initSdk runs; every other method passes it to MobclickAgent as it is.
     */
    private Activity mActivity = null;

    @Override
    public void initSdk(final Activity activity) {
        mActivity = activity;
        String appkey = "";
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data bundle, or on a failed lookup, the key stays "" and init still
            // runs with it.
            if (info.metaData != null) {
                appkey = info.metaData.getString("UMENG_APPKEY", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("gmlog", "" + e);
        }
        // DEVICE_TYPE_PHONE appears as deviceType=1 in the tests' umeng log, beside the channel
        // taken from GMTools.
        UMConfigure.init(activity, appkey, GMTools.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    public void onResume() {
        MobclickAgent.onResume(mActivity);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(mActivity);
    }

    @Override
    public void TjEvent(String key) {
        MobclickAgent.onEvent(mActivity, key);
    }

    @Override
    public void TjEvent(String key, String value) {
        MobclickAgent.onEvent(mActivity, key, value);
    }

    @Override
    public void TjEvent(String key, Map<String, String> value) {
        MobclickAgent.onEvent(mActivity, key, value);
    }
}
