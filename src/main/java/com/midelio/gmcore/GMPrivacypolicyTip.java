/*
 * Consent screen launched by GMCoreManager.Init when the stored consent flag is false. It shows a
 * notice whose bracketed policy title is a blue link that opens the full policy via
 * GMTools.openPrivacy. Agreeing stores the flag as true, closes the screen and starts ads.
 * Disagreeing stores false and shows a toast while the screen stays open, so the game cannot go on
 * until the user agrees.
 */
package com.midelio.gmcore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class GMPrivacypolicyTip extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy_layout);

        //强制屏幕方向
        String screenOrientation = getIntent().getStringExtra("screenOrientation");
        // Same orientation rule as GMPrivacyActivity: "portrait" locks portrait, anything else
        // locks landscape.
        if (screenOrientation.equals("portrait"))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

            TextView tv = findViewById(R.id.tv1);
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            ssb.append("亲爱的用户朋友,在游戏开始之前,请你务必审慎阅读并充分理解星河互娱《隐私政策》的各项条款。");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    GMTools.openPrivacy();
                }
            };

            // 33..39 covers 《隐私政策》
            ssb.setSpan(clickableSpan, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ssb);
            // The color span uses the same character offsets as the link, so editing the notice
            // text means recomputing both pairs. The text is set again below so the TextView picks
            // up the color span too.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4280e5")), 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what makes the ClickableSpan respond to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(ssb);

        ImageView agreenBtn = findViewById(R.id.agreenBtn);
        agreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor =  getSharedPreferences("data", MODE_PRIVATE).edit();
                editor.putBoolean("agreePrivacypolicy", true);
                // commit writes synchronously, so the flag is saved before StartAds runs and is
                // read as true by the next Init.
                editor.commit();

                finish();
                overridePendingTransition(0,0);
                GMCoreManager.StartAds();
            }
        });

        ImageView disagreenBtn = findViewById(R.id.disagreenBtn);
        disagreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run(){
                        SharedPreferences.Editor editor =  getSharedPreferences("data", MODE_PRIVATE).edit();
                        editor.putBoolean("agreePrivacypolicy", false);
                        editor.commit();
                        Toast.makeText(GMPrivacypolicyTip.this, "您需要同意用户协议,才能开始游戏哦~", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
