/*
 * Wraps an InstantTransferSummaryView in a holder object.
 */
package fr.lorveto.transfer.instant.summary

import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryView

class InstantTransferSummaryViewHolder(val view: InstantTransferSummaryView) {
}
