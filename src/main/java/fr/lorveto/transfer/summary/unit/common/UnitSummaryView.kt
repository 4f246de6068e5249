/*
 * Gets the formatted one-off transfer summary to render.
 */
package fr.lorveto.transfer.summary.unit.common

interface UnitSummaryView {
    fun showSummary(
        displayModel: UnitTransferSummaryDisplayModel
    )
}
