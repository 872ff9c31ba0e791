/*
 * Stand-in for the Android support library's AlertDialog.Builder (not served): the framework builder.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;

public class ah extends AlertDialog.Builder {

    public ah(Context context) {
        super(context);
    }

    /** Sets the message. */
    public ah b(String message) {
        setMessage(message);
        return this;
    }
}
