/*
 * Walks the consent screen that a first run opens. Agreeing stores the flag, closes the tip and
 * starts ads or asks for permissions; disagreeing stores false and stays, showing a toast. The
 * policy link opens GMPrivacyActivity, whose web view shows a spinner while loading and handles
 * back within its history.
 */
package com.midelio.gmcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midelio.csjads.GMSplashAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class PrivacyTest extends HostTest {

    private GMPrivacypolicyTip openConsent() {
        // Pops the next started intent, so call this once, right after startGame.
        return Robolectric.buildActivity(GMPrivacypolicyTip.class, nextStarted()).setup().get();
    }

    private boolean agreed() {
        // False when the flag was never written.
        return app.getSharedPreferences("data", 0).getBoolean("agreePrivacypolicy", false);
    }

    @Test
    public void agreeStoresConsentClosesAndStartsAds() {
        startGame(false, true);
        GMPrivacypolicyTip tip = openConsent();

        tip.findViewById(R.id.agreenBtn).performClick();
        assertTrue(agreed());
        assertTrue(tip.isFinishing());
        // With permissions granted, agreeing goes on to ad start, and its first launch is the
        // splash.
        assertEquals(GMSplashAd.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void agreeWithoutPermissionsAsksFor3201() {
        startGame(false, false);
        openConsent().findViewById(R.id.agreenBtn).performClick();

        // Without permissions, the same click asks for 3201 with READ_PHONE_STATE first.
        assertEquals(3201, shadowOf(game).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void disagreeStoresFalseShowsToastAndStays() {
        startGame(false, true);
        // Stored as true first, so the test proves that disagree writes false rather than leaving
        // the flag as it was.
        app.getSharedPreferences("data", 0).edit().putBoolean("agreePrivacypolicy", true).commit();
        GMPrivacypolicyTip tip = openConsent();

        tip.findViewById(R.id.disagreenBtn).performClick();
        assertFalse(agreed());
        assertFalse(tip.isFinishing());
        assertEquals("您需要同意用户协议,才能开始游戏哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void policyLinkOpensThePolicyPage() {
        startGame(false, true);
        GMPrivacypolicyTip tip = openConsent();
        TextView text = tip.findViewById(R.id.tv1);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);

        // The first clickable span covers the policy title, and clicking it starts the policy page
        // with orientation "portrait".
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        links[0].onClick(text);
        Intent page = nextStarted();
        assertEquals(GMPrivacyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("portrait", page.getStringExtra("screenOrientation"));
    }

    @Test
    public void policyPageLoadsShowsProgressAndGoesBack() {
        startGame(false, true);
        // Opened straight from GMTools, without going through the consent screen.
        GMTools.openPrivacy();
        GMPrivacyActivity page = Robolectric.buildActivity(GMPrivacyActivity.class, nextStarted()).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        ShadowWebView shadowWeb = shadowOf(web);
        View spinner = page.findViewById(R.id.spin_kit);

        assertEquals("https://h5.privacy-host.example/Privacy.html", shadowWeb.getLastLoadedUrl());
        // At progress 50 the spinner is visible; at 99 it is hidden.
        shadowWeb.getWebChromeClient().onProgressChanged(web, 50);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowWeb.getWebChromeClient().onProgressChanged(web, 99);
        assertEquals(View.INVISIBLE, spinner.getVisibility());

        shadowWeb.pushEntryToHistory("https://h5.privacy-host.example/Privacy.html");
        shadowWeb.pushEntryToHistory("https://h5.privacy-host.example/more.html");
        // With two history entries, the first back goes back inside the web view and keeps the
        // page; the second finds no history and finishes the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void policyPageBackButtonCloses() {
        startGame(false, true);
        GMTools.openPrivacy();
        GMPrivacyActivity page = Robolectric.buildActivity(GMPrivacyActivity.class, nextStarted()).setup().get();
        FrameLayout root = (FrameLayout) page.findViewById(R.id.web_view).getParent();

        ((Button) root.getChildAt(2)).performClick();
        assertTrue(page.isFinishing());
    }
}
