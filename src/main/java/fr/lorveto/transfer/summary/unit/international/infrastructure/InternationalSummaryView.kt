/*
 * Contract for the screen that renders a prepared international summary model.
 */
package fr.lorveto.transfer.summary.unit.international.infrastructure

interface InternationalSummaryView {

    fun showSummary(model:UnitInternationalTransferSummaryDisplayModel)
}
