/*
 * Handles WebView callbacks for WebActivity. It hides the loading dialog when a page finishes and
 * shows a short toast with the description on load errors. On certificate errors it lets the user
 * choose through the activity's warning dialog. It loads followed links in the same WebView.
 */
package world.studio.classes.court.online.lab;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebClient extends WebViewClient {

    final WebActivity activity;


    WebClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // onPageFinished can run more than once, so the check avoids dismissing a dialog that is
        // no longer showing.
        if (this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, "Error:" + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // The prepared warning dialog asks whether to load the page despite the certificate error.
        this.activity.sslWarningDialog.setPositiveButton("Proceed", new ProceedClickListener(this, handler));
        this.activity.sslWarningDialog.setNegativeButton("Cancel", new CancelClickListener(this, handler));
        // The buttons are set again on each error, so the dialog acts on the handler from the most
        // recent error.
        this.activity.sslWarningDialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps navigation inside this WebView instead of
        // handing the link to another app.
        view.loadUrl(url);
        return true;
    }

}
