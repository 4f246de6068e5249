package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

/**
 * Funds requests carry no OrderConditions; only Bonds and Securities requests carry them,
 * mirroring which summaries have limit and expiry fields.
 */
sealed class SummaryRequest {

    data class Bonds(
        val commonOrderSummaryRequest: CommonOrderSummaryRequest,
        val bondsAndSecuritiesCommonRequest: OrderConditions
    ) : SummaryRequest()

    data class Funds(
        val commonOrderSummaryRequest: CommonOrderSummaryRequest
    ) : SummaryRequest()

    data class Securities(
        val commonOrderSummaryRequest: CommonOrderSummaryRequest,
        val bondsAndSecuritiesCommonRequest: OrderConditions
    ) : SummaryRequest()
}
