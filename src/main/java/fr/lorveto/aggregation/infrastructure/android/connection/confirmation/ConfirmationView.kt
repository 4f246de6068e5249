/*
 * Declares the single callback a screen implements to display a confirmation.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.confirmation

interface ConfirmationView {
    fun showConfirmation()
}
