/*
 * Relays each demand-transaction lifecycle event to exactly one view call, with no state or logic
 * in between. Only opening passes data: the demand id.
 */
package fr.lorveto.aggregation.infrastructure.android.donneesetautorisations

class DemandTransactionController(private val view: DemandTransactionView) {
    fun openDemandTransaction(demandTransactionId: String) {
        view.showDemandTransaction(demandTransactionId)
    }

    fun onDemandLoaded() {
        view.showDemandLoaded()
    }

    fun onDemandDismissed() {
        view.hideDemand()
    }

    fun onDemandRetry() {
        view.showDemandRetry()
    }

    fun onDemandClosed() {
        view.showDemandClosed()
    }

    fun onDemandConfirmed() {
        view.showDemandConfirmed()
    }
}
