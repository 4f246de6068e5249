package fr.lorveto.aggregation.infrastructure.android.donneesetautorisations

/**
 * These are the display operations the demand-transaction controller invokes, one per lifecycle
 * event.
 */
interface DemandTransactionView {
    fun showDemandTransaction(demandTransactionId: String)
    fun showDemandLoaded()
    fun hideDemand()
    fun showDemandRetry()
    fun showDemandClosed()
    fun showDemandConfirmed()
}
