package com.telvavan.seven.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The one progress dialog shown while a request runs. Any reply handler can close it through
 * dialog.
 */
public class MyProgressDialog extends ProgressDialog {
    public static ProgressDialog dialog;

    public MyProgressDialog(Context context) {
        super(context);
    }

    /**
     * Same parameters as ProgressDialog.show; the new dialog replaces the shared one.
     */
    public static ProgressDialog show(Context context, CharSequence title, CharSequence message,
                                      boolean indeterminate, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        dialog = new MyProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
