/*
 * Contract each statistics backend implements: GMTjManager calls initSdk once, then forwards
 * resume, pause and the three event forms to it.
 */
package com.midelio.gmcore;

import android.app.Activity;

import java.util.Map;

public abstract class GMTjBase {

  private Activity mActivity = null;

  public abstract void initSdk(final Activity activity);
  public abstract void onResume();
  public abstract void onPause();
  //事件
  public abstract void TjEvent(String key);
  public abstract void TjEvent(String key,String value);
  public abstract void TjEvent(String key,Map<String,String> value);
}
