/*
 * Handles the Cancel button of the certificate warning dialog: it closes the dialog and tells the
 * WebView's SslErrorHandler to cancel, so the page with the certificate error is not loaded.
 */
package world.studio.classes.court.online.lab;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class CancelClickListener implements DialogInterface.OnClickListener {

    final WebClient client;

    private final SslErrorHandler sslHandler;

    CancelClickListener(WebClient client, SslErrorHandler sslHandler) {
        this.client = client;
        this.sslHandler = sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.sslHandler.cancel();
    }

}
