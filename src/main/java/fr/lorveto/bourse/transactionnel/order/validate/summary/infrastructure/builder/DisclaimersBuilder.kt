/*
 * Turns a list of disclaimer strings into one view model, which is visible only when the list is
 * non-empty and holds all entries joined by newlines.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.builder

import fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure.OrderSummaryDisclaimersViewModel

class DisclaimersBuilder constructor() {
    fun buildDisclaimers(disclaimers: List<String>): OrderSummaryDisclaimersViewModel {
        return OrderSummaryDisclaimersViewModel(
            areDisclaimersVisible = disclaimers.isNotEmpty(),
            disclaimers = disclaimers.joinToString(separator = "\n")
        )
    }

    companion object {}
}
