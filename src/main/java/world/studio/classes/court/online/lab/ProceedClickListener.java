/*
 * Handles the Proceed button of the certificate warning dialog: it closes the dialog and tells the
 * SslErrorHandler to continue loading the page despite the certificate error.
 */
package world.studio.classes.court.online.lab;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class ProceedClickListener implements DialogInterface.OnClickListener {

    final WebClient client;

    private final SslErrorHandler sslHandler;

    ProceedClickListener(WebClient client, SslErrorHandler sslHandler) {
        this.client = client;
        this.sslHandler = sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.sslHandler.proceed();
    }

}
