/*
 * Contract for showing a modal alert whose title and body may each be null.
 */
package fr.lorveto.profile.categorisationdata.infrastructure

interface CategorisationAlertView {
    fun showAlert(modalTitle: String?, modalBody: String?)
}
