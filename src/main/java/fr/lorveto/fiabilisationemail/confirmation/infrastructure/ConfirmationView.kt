/*
 * Display contract for the confirmation screen, which receives a ready-made message string to
 * show.
 */
package fr.lorveto.fiabilisationemail.confirmation.infrastructure

interface ConfirmationView {
    fun showMessage(message: String)
}
