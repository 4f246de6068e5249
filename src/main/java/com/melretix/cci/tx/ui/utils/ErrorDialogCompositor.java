/*
 * Builds an Android alert dialog and shows it at once. The overloads that take resource ids turn
 * each id into text and pass it to the string overload, with -1 standing for an absent value and
 * becoming null. The string overload sets an optional title, the message and both buttons on an
 * AlertDialog.Builder, then creates and shows the dialog. The two short overloads give only a
 * positive button, passing absent values for the negative button text and for both listeners.
 */
package com.melretix.cci.tx.ui.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

/**
 * Builds and shows alert dialogs with a title, a message and up to two buttons.
 */
public class ErrorDialogCompositor {

    public ErrorDialogCompositor() {
        // empty constructor
    }

    public static void showDialog(final Context context, final String title, final String message,
            final String positiveMessage, final String negativeMessage,
            final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The title is set only when one is given, so a null title leaves the builder's title
        // unset.
        if (title != null) {
            builder.setTitle(title);
        }

        builder.setMessage(message);

        builder.setNegativeButton(negativeMessage, negativeListener);
        builder.setPositiveButton(positiveMessage, positiveListener);

        // create alert box
        final AlertDialog alertDialog = builder.create();
        // show the alert
        alertDialog.show();

    }

    public static void showDialog(final Context context, final int titleMessage, final int errorMessage,
            final int positiveMessage, final int negativeMessage, final DialogInterface.OnClickListener positiveListener,
            final DialogInterface.OnClickListener negativeListener) {
        final Resources res = context.getResources();
        // -1 marks an absent resource. Any other value must be a valid string id, or
        // Resources.getString throws NotFoundException.
        final String title = titleMessage != -1 ? res.getString(titleMessage) : null;
        final String positiveButton = positiveMessage != -1 ? res.getString(positiveMessage) : null;
        final String negativeButton = negativeMessage != -1 ? res.getString(negativeMessage) : null;
        final String error = errorMessage != -1 ? res.getString(errorMessage) : null;
        showDialog(context, title, error, positiveButton, negativeButton, positiveListener, negativeListener);
    }

    public static void showDialog(final Context context, final int titleMessage, final int errorMessage, final int positiveMessage) {
        // Single-button form: -1 for the negative text plus two null listeners, so the positive
        // button has no click listener either.
        showDialog(context, titleMessage, errorMessage, positiveMessage, -1, null, null);
    }

    public static void showDialog(final Context context, final String title, final String errorMessage, final String okButton) {
        // Same single-button form for ready-made strings: no negative text and no listeners.
        showDialog(context, title, errorMessage, okButton, null, null, null);
    }
}
