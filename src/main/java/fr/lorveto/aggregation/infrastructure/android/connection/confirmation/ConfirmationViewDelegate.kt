/*
 * Wraps a ConfirmationView and turns displayConfirmation into its showConfirmation callback.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.confirmation

class ConfirmationViewDelegate(private val view: ConfirmationView) {
    fun displayConfirmation() {
        view.showConfirmation()
    }
}
