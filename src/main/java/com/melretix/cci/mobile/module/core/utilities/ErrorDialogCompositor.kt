package com.melretix.cci.mobile.module.core.utilities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Builds and shows simple alert dialogs from either resource IDs or plain strings.
 */
object ErrorDialogCompositor {

    /**
     * Resource-ID overload; -1 in any ID parameter means "omit this part" and maps to null before
     * the string overload is called.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
            context: Context,
            title: Int,
            message: Int,
            positiveButtonResource: Int,
            negativeButtonResource: Int = -1,
            positiveClickListener: DialogInterface.OnClickListener? = null,
            negativeClickListener: DialogInterface.OnClickListener? = null
    ) {
        val res = context.resources

        // Any value other than -1 must be a valid string resource, or getString throws.
        val dialogTitle: String? = if (title == -1) null else res.getString(title)
        val dialogMessage: String? = if (message == -1) null else res.getString(message)
        val positiveButtonTitle: String? =
                if (positiveButtonResource == -1) null else res.getString(positiveButtonResource)
        val negativeButtonTitle: String? =
                if (negativeButtonResource == -1) null else res.getString(negativeButtonResource)

        showDialog(
                context,
                dialogTitle,
                dialogMessage,
                positiveButtonTitle,
                negativeButtonTitle,
                positiveClickListener,
                negativeClickListener
        )
    }

    /**
     * Show a dialog.
     * @param context
     * the current context
     * @param title
     * the title of the Alert
     * @param message
     * the message of the Alert
     * @param positiveButtonText
     * the text for the usual positive reaction
     * @param negativeButtonText
     * the text for the usual negative reaction (cancel)
     * @param positiveClickListener
     * the listener to activate when the user wants to confirm
     * @param negativeClickListener
     * the listener to activate when the user wants to cancel the alert
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
            context: Context,
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String? = null,
            positiveClickListener: DialogInterface.OnClickListener? = null,
            negativeClickListener: DialogInterface.OnClickListener? = null
    ) {
        // Must be called with a Context that can show a dialog, typically an Activity.
        val dlgOffer = AlertDialog.Builder(context)
        // The title is set only when present; message and buttons are passed through even when
        // null.
        if (title != null) {
            dlgOffer.setTitle(title)
        }
        dlgOffer.setMessage(message)
        // A null button text passed to the builder means that button is not shown.
        dlgOffer.setNegativeButton(negativeButtonText, negativeClickListener)
        dlgOffer.setPositiveButton(positiveButtonText, positiveClickListener)
        dlgOffer.create().show()
    }
}
