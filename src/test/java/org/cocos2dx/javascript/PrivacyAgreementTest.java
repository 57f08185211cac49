/*
 * Tests the consent dialog that a fresh AppActivity shows when no consent is stored. Back does not
 * close it, the policy title opens a WebViewDialog, and confirm or cancel each stores or skips the
 * privacy_agreement key and sends script calls through the bridge, which logs them. start() builds
 * a new activity and returns the latest dialog, so calling it again shows whether consent is asked
 * a second time.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.hzqnyl.mi.R;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.stream.Collectors;

/** The consent dialog and its policy page, as AppActivity shows them at start. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {
    private Dialog consent;

    @Before
    public void firstStart() {
        consent = start();
    }

    /**
     * Returns the latest dialog shown so far, so when a start shows no dialog the result is still
     * the previous one, which the confirm test relies on.
     */
    private static Dialog start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Each script sent through the bridge appears as one log message under its tag, in the order
     * it was sent.
     */
    private static List<String> scripts() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void firstStartShowsConsentThatBackDoesNotClose() {
        assertTrue(consent instanceof PrivacyAgreement);
        assertTrue(consent.isShowing());
        TextView text = consent.findViewById(R.id.permission_content);
        assertTrue(text.getText().toString().contains("《星游隐私政策》"));
        // Back must leave the dialog open, so confirm and cancel remain the only ways out.
        consent.onBackPressed();
        assertTrue(consent.isShowing());
    }

    @Test
    public void policyTitleOpensPageWhoseBackWalksHistoryThenCloses() {
        Spanned text = (Spanned) ((TextView) consent.findViewById(R.id.permission_content)).getText();
        int title = text.toString().indexOf("《星游隐私政策》");
        // The span over the first character of the policy title is clicked directly, as a tap on
        // the linked text would be.
        ClickableSpan[] spans = text.getSpans(title, title + 1, ClickableSpan.class);
        spans[0].onClick(consent.findViewById(R.id.permission_content));

        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof WebViewDialog);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view_view));
        assertEquals("https://game.example/mobile-game-data-checker.html", web.getLastLoadedUrl());
        web.pushEntryToHistory("https://game.example/next.html");
        web.pushEntryToHistory("https://game.example/last.html");
        // With two entries pushed, this press can still step back within the page and the dialog
        // stays open.
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isShowing());
        // This press finds no earlier page and closes the dialog, which leaves the consent dialog
        // underneath still showing.
        page.findViewById(R.id.back_btn).performClick();
        assertFalse(page.isShowing());
        assertTrue(consent.isShowing());
    }

    @Test
    public void confirmStoresConsentAndTellsScript() {
        consent.findViewById(R.id.confirm_btn).performClick();
        assertFalse(consent.isShowing());
        // Consent is kept under privacy_agreement in the activity's preferences, which outlive the
        // activity, so the next start reads it.
        assertTrue(Cocos2dxHelper.getBoolForKey("privacy_agreement", false));
        assertTrue(scripts().contains(
                "if (window && window.jsb && window.jsb.onLoginResult) window.jsb.onLoginResult(0)"));
        assertTrue(scripts().contains(
                "if (window && window.jsb && window.jsb.onPrivacyConfirm) window.jsb.onPrivacyConfirm()"));
        // The next start shows no new dialog, so the latest dialog is still the closed consent
        // dialog.
        assertSame(consent, start());
    }

    @Test
    public void cancelStoresNothingAndTellsScript() {
        consent.findViewById(R.id.cancel_btn).performClick();
        assertFalse(consent.isShowing());
        // Cancel stores nothing, so the key still gives its default of false.
        assertFalse(Cocos2dxHelper.getBoolForKey("privacy_agreement", false));
        assertTrue(scripts().contains(
                "if (window && window.jsb && window.jsb.onLoginResult) window.jsb.onLoginResult(-1)"));
        assertTrue(scripts().contains(
                "if (window && window.jsb && window.jsb.onPermissionFailed) window.jsb.onPermissionFailed()"));
        // With no consent stored, a second start asks again with a new dialog.
        Dialog again = start();
        assertNotSame(consent, again);
        assertTrue(again instanceof PrivacyAgreement);
    }
}
