/*
 * Contract for a screen that can display the edit confirmation.
 */
package fr.lorveto.transfer.history.editconfirmation.infrastructure

interface EditConfirmationView {
    fun showConfirmation()
}
