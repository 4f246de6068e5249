/*
 * Holds the view that shows a standing transfer summary.
 */
package fr.lorveto.transfer.summary.permanent

import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryView

class PermanentSummaryHolder(
    val view: PermanentSummaryView
)
