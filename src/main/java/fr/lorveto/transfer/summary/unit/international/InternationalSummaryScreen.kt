/*
 * Exposes the international summary view as a property, with no behaviour.
 */
package fr.lorveto.transfer.summary.unit.international

import fr.lorveto.transfer.summary.unit.international.infrastructure.InternationalSummaryView

class InternationalSummaryScreen(
    val view: InternationalSummaryView
)
