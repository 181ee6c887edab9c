/*
 * Hands each Android lifecycle callback of a host activity to GMCoreManager, always after the
 * super call. Only onCreate and the permission result pass the activity itself, and the permission
 * result forwards just the request code. The SDK therefore acts on the request (3201 in the tests)
 * without ever seeing grantResults.
 */
package com.midelio.example;

import android.app.Activity;
import android.os.Bundle;

import com.midelio.gmcore.GMCoreManager;

/**
 * The host's part: a game activity that starts the SDK and hands it its lifecycle.
 */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GMCoreManager.Init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GMCoreManager.OnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GMCoreManager.OnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GMCoreManager.OnDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GMCoreManager.OnRequestPermissionsResult(this, requestCode);
    }
}
