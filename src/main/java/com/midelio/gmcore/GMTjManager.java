/*
 * Loads statistics backends by class name and fans every lifecycle and event call out to all of
 * them. initSDK tries each listed class and keeps only those that were created and initialized.
 * The forwarding methods loop over what was kept. Until initSDK runs, or if every backend failed,
 * the list is empty and the forwarding calls do nothing.
 */
package com.midelio.gmcore;

import android.app.Activity;

import java.util.Arrays;
import java.util.Map;

public class GMTjManager {
    private static GMTjManager mSingleton = null;
    /**
     * Starts empty and grows by one entry per successful backend; it is never shrunk.
     */
    private GMTjBase baseTjList[] = {};


    public static GMTjManager getInstance() {
        if (mSingleton == null) {
            synchronized (GMAdManager.class) {
                if (mSingleton == null) {
                    mSingleton = new GMTjManager();
                }
            }
        }
        return mSingleton;
    }



    public void initSDK(Activity activity) {

        String classPathList[] = {"com.midelio.umengtj.GMUMengtj"};
        for(int i =0; i<classPathList.length ; i++){

            String classPath = classPathList[i];
            try {

                GMTjBase baseTj = (GMTjBase) GMTjManager.class.getClassLoader().loadClass(classPath).newInstance();
                baseTj.initSdk(activity);
                // The array grows only after initSdk returns, so a backend whose class is missing
                // or whose init throws is skipped without any log.
                baseTjList = Arrays.copyOf(baseTjList, baseTjList.length + 1);
                baseTjList[baseTjList.length - 1] = baseTj;

            } catch (Exception e) {

            }
        }
    }

    public void onResume(){
        for(int x = 0; x<baseTjList.length ; x++){
            baseTjList[x].onResume();
        }
    }

    public void onPause(){
        for(int x = 0; x<baseTjList.length ; x++){
            baseTjList[x].onPause();
        }
    }


    public void TjEvent(String key){
        for(int x = 0; x<baseTjList.length ; x++){
            baseTjList[x].TjEvent(key);
        }
    }

    public void TjEvent(String key,String value){
        for(int x = 0; x<baseTjList.length ; x++){
            baseTjList[x].TjEvent(key,value);
        }
    }

    public void TjEvent(String key,Map<String,String> value){
        for(int x = 0; x<baseTjList.length ; x++){
            baseTjList[x].TjEvent(key,value);
        }
    }


}
