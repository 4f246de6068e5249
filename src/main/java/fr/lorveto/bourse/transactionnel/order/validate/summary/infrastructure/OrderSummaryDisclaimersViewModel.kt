/*
 * Carries the disclaimer text together with a visibility flag.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure

data class OrderSummaryDisclaimersViewModel(
    val areDisclaimersVisible: Boolean,
    val disclaimers: String
)
