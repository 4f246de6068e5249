/*
 * Gets the formatted standing transfer summary to render.
 */
package fr.lorveto.transfer.summary.permanent.infrastructure

interface PermanentSummaryView {
    fun showSummary(model: PermanentTransferSummaryViewModel)
}
