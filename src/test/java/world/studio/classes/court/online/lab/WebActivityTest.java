/*
 * Robolectric tests of WebActivity that call its WebViewClient directly in place of page events,
 * since no page really loads here. Each test opens the activity with a "text" title and a "link"
 * to load. The tests then check the toolbar title, the loaded URL, the loading dialog, the error
 * toast, back handling and the certificate dialog.
 */
package world.studio.classes.court.online.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private WebActivity activity;
    private ShadowWebView web;
    private WebViewClient client;

    @Before
    public void open() {
        Intent intent = new Intent().putExtra("text", "Court").putExtra("link", "https://court.example/");
        // setup() runs create, start and resume, so the load has begun and the loading dialog
        // shows before any test.
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        web = shadowOf(activity.webView);
        // The client the activity installed; its callbacks are what the tests drive.
        client = web.getWebViewClient();
    }

    @Test
    public void loadsLinkUnderItsTitleAndBackLeavesPageHistoryFirst() {
        assertEquals("Court", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://court.example/", web.getLastLoadedUrl());
        // The dialog stays up from the load until onPageFinished hides it.
        assertTrue(activity.loadingDialog.isShowing());
        client.onPageFinished(activity.webView, "https://court.example/");
        assertFalse(activity.loadingDialog.isShowing());

        // true means the client keeps the link in this WebView by loading it there itself.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://court.example/next"));
        assertEquals("https://court.example/next", web.getLastLoadedUrl());
        // The shadow keeps no history, so canGoBack is set by hand; with history, the arrow goes
        // back one page and the activity stays open.
        web.setCanGoBack(true);
        activity.findViewById(R.id.arrow).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no history left, the back key finishes the activity.
        web.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorIsToasted() {
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the toast is "Error:" plus the description, with
        // no space.
        client.onReceivedError(activity.webView, -2, "host lookup", "https://court.example/");
        assertEquals("Error:host lookup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificateWarningProceedsOrCancels() {
        // The whole flow runs once for each button, each time with a fresh handler and dialog.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            final StringBuilder answer = new StringBuilder();
            // The handler records which of its methods the dialog's buttons call; the SslError is
            // null, so the activity must not need it to show the dialog.
            client.onReceivedSslError(activity.webView, new SslErrorHandler() {
                @Override
                public void proceed() {
                    answer.append("proceed");
                }

                @Override
                public void cancel() {
                    answer.append("cancel");
                }
            }, null);
            // The latest dialog is the warning that onReceivedSslError showed.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // The button's click and the dismiss are posted to the main looper, so they take
            // effect only after this idle.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // Positive must give exactly one proceed and negative one cancel; a second call would
            // show as "proceedproceed".
            assertEquals(button == AlertDialog.BUTTON_POSITIVE ? "proceed" : "cancel", answer.toString());
        }
    }
}
