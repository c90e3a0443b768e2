/*
 * Shows custom-layout AlertDialogs over an Activity: a static one-button notice, and instance
 * dialogs whose confirm button reports to the AlertDialogListener given at construction. Each
 * public method inflates its layout and fills the title, then either finishes the dialog itself or
 * hands the builder and view to a private dialog helper. That helper sets the view, creates the
 * dialog, clears its window background, wires the buttons and shows it.
 */
package com.telvavan.seven.utility;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavan.seven.R;

public class ShowAlertDialog {
    private final Activity activity;
    private AlertDialogListener listener;
    private String message;

    /**
     * Called on confirm with the typed text for the edit dialog, null for the plain OK/Cancel
     * dialog, and an empty string for the accept dialog.
     */
    public interface AlertDialogListener {
        void ok(String message);
    }

    public ShowAlertDialog(Activity activity, AlertDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Static, so it needs no instance or listener; its OK button only dismisses and reports
     * nothing.
     */
    public static void showAlertDialogOk(Activity activity, String title, String message) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_ok, null);

        dialogBuilder.setView(dialogView);

        TextView titeText = (TextView) dialogView.findViewById(R.id.titleText);
        Typeface typeface = Typeface.createFromAsset(activity.getResources().getAssets(), "OpenSans-Bold.ttf");
        titeText.setTypeface(typeface);

        // A null or empty title is hidden with GONE so it takes no space; for example, title ""
        // leaves just the message and the OK button.
        if (title != null && title.length() > 0)
            titeText.setText(title);
        else
            titeText.setVisibility(View.GONE);

        TextView messageText = (TextView) dialogView.findViewById(R.id.messageText);
        messageText.setText(message);


        TextView ok = (TextView) dialogView.findViewById(R.id.ok);
        ok.setTypeface(typeface);

        final AlertDialog alertDialog = dialogBuilder.create();
        // A transparent window background leaves the inflated layout's own drawing as the visible
        // dialog shape instead of the default frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public void showAlertDialogOKCancel(String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_ok_cancel, null);


        TextView titleText = (TextView) dialogView.findViewById(R.id.titleText);

        // The title is only set and made visible when non-empty; otherwise it keeps the visibility
        // the layout gives it.
        if (title != null && title.length() > 0) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);

        }


        // With a null edit field, the shared helper's OK button reports null to the listener.
        dialog(message, dialogBuilder, dialogView, null);
    }

    public void showAcceptDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_accept, null);
        dialog(dialogBuilder, dialogView);
    }

    private void dialog(AlertDialog.Builder dialogBuilder, View dialogView) {
        dialogBuilder.setView(dialogView);
        final TextView accept = (TextView) dialogView.findViewById(R.id.acceptText);


        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss and gets an empty string, since this layout has
                // no input field.
                listener.ok("");
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public void showAlertDialogOKCancelWithEdit(String title, String message) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_ok_cancel_edit, null);


        TextView titleText = (TextView) dialogView.findViewById(R.id.titleText);

        final EditText editText = (EditText) dialogView.findViewById(R.id.editText);

        if (title != null && title.length() > 0) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);

        }

        dialog(message, dialogBuilder, dialogView, editText);
    }

    /**
     * Shared by both OK/Cancel variants; whether editText is null decides what OK reports.
     */
    private void dialog(String message, AlertDialog.Builder dialogBuilder, View dialogView, final TextView editText) {
        dialogBuilder.setView(dialogView);

        TextView messageText = (TextView) dialogView.findViewById(R.id.messageText);
        messageText.setText(message);


        TextView ok = (TextView) dialogView.findViewById(R.id.ok);

        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is read at click time, so OK reports what is typed then, for example "42";
                // without a field the listener gets null.
                String string = null;
                if (editText != null)
                    string = editText.getText().toString();
                listener.ok(string);
                alertDialog.dismiss();
            }
        });

        // Cancel only dismisses, and the listener is never told.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
