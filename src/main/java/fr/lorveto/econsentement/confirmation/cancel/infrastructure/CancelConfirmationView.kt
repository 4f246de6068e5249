/*
 * Lets the dialog presenter show a prepared model and close the dialog without depending on the UI
 * behind it.
 */
package fr.lorveto.econsentement.confirmation.cancel.infrastructure

interface CancelConfirmationView {
    fun showDialog(model: CancelConfirmationDialogModel)
    fun dismiss()
}
