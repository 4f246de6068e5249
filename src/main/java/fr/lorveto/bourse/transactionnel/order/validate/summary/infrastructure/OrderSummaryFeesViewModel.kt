/*
 * Groups display data for fees: fee item lists, good-to-know items, and preformatted estimated
 * fees and net amount strings.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.infrastructure

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesItemViewModel

data class OrderSummaryFeesViewModel(
    val feesInformation: List<BourseFeesItemViewModel>,
    val goodToKnowInformation: List<BourseFeesItemViewModel>,
    val estimatedFees: String,
    val estimatedGlobalNetAmount: String
)
