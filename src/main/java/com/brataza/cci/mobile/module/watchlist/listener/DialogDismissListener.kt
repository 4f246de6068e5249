package com.brataza.cci.mobile.module.watchlist.listener

/**
 * This interface is used to provide callback method to
 * manage dialog dismiss event on edit watchlist item button click.
 */
interface DialogDismissListener {
    /**
     * This method is called after dismiss the dialog.
     * override this method to perform additional tasks.
     */
    fun onDialogDismiss()
}
