package com.aldalio.smartwatch.aldalio_smartwatch.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aldalio.smartwatch.aldalio_smartwatch.R;

/**
 * The dialogs of the screens. Each method returns its dialog unshown; the caller shows it.
 */
public class UtilsDialog {

    /**
     * A new loading dialog that the user cannot cancel; it replaces the one passed in.
     */
    public static ProgressDialog showLoading(Activity activity, ProgressDialog dialog) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Mohon tunggu...");
        dialog.setCancelable(false);
        return dialog;
    }

    public static void dismissLoading(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The message with one button that closes the dialog.
     */
    public static AlertDialog showBasicDialog(Activity activity, String button, String message) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * An icon, the message and the button R.id.btDialogClose, which closes the dialog until the
     * caller gives it another listener.
     */
    public static Dialog showCustomBasicDialogIcon(Activity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_basic_icon);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
        dialog.findViewById(R.id.btDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
