/*
 * No-argument action that reads the summary PDF document's url on each call, not at construction,
 * and hands it to the callback.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSummaryPdfDocument

class SummaryTextCallback(
    private val callback: (String) -> Unit,
    private val pdf: VirtualCardSummaryPdfDocument
) : () -> Unit {
    override fun invoke() {
        callback(pdf.url)
    }
}
