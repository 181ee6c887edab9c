/*
 * Shows the privacy policy page inside a WebView, opened from GMTools.openPrivacy. The requested
 * orientation comes from the "screenOrientation" extra. A spinner stays visible while the page
 * loads. The back key walks back through the page history before closing the activity. The spinner
 * field is touched from both the load-progress callback and the two close paths.
 */
package com.midelio.gmcore;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.ybq.android.spinkit.SpinKitView;

public class GMPrivacyActivity extends Activity {

    private WebView mWebView;
    private SpinKitView mLoadView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacylayout);
        mLoadView = findViewById(R.id.spin_kit);

        //强制屏幕方向
        String screenOrientation = getIntent().getStringExtra("screenOrientation");
        // The extra must be present; "portrait" locks portrait and any other value locks
        // landscape.
        if (screenOrientation.equals("portrait"))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();

        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true); // 设置 使用够执行JS脚本
        settings.setBlockNetworkImage(false);
        // Returning true after loading the URL in this same view keeps link navigation inside the
        // activity, so onKeyDown can step back through it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的 WebView 组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                return true; // 返回True
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, final int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        if(mLoadView != null){

                            // Progress runs from 0 to 100 and values below 99 show the spinner, so
                            // 40 shows it while 99 or 100 hide it.
                            if(newProgress < 99){
                                mLoadView.setVisibility(View.VISIBLE);
                            }
                            else{
                                mLoadView.setVisibility(View.INVISIBLE);
                            }

                        }
                    }
                });
            }
        });

        mWebView.loadUrl("https://h5.privacy-host.example/Privacy.html");
    }

    /**
     * Hides the spinner and closes the activity, the same as the back key when no page history is
     * left.
     */
    public void backBtnClicked(View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run(){
                if(mLoadView != null){
                    mLoadView.setVisibility(View.INVISIBLE);
                }
            }
        });
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps back through WebView history; only with no history left does it hide
        // the spinner and finish. Returning true consumes the key in both cases, while other keys
        // return false and are not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();  // goBack()表示返回WebView的上一页面
                return true;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run(){
                    if(mLoadView != null){
                        mLoadView.setVisibility(View.INVISIBLE);
                    }
                }
            });
             finish();
            return true;
        }
        return false;
    }


}
