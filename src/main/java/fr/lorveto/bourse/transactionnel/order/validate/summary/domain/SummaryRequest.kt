/*
 * Sealed set of request variants for building a summary, one per instrument kind, matching the
 * variants of InstrumentSummary. Each one carries a CommonOrderSummaryRequest.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

sealed class SummaryRequest {

    data class BondsRequest(
        val commonOrderSummaryRequest: CommonOrderSummaryRequest,
        val bondsAndSecuritiesCommonRequest: BondsAndSecuritiesCommonRequest
    ) : SummaryRequest()

    /**
     * Unlike the bonds and securities requests, this request carries no
     * BondsAndSecuritiesCommonRequest.
     */
    data class FundsRequest(
        val commonOrderSummaryRequest: CommonOrderSummaryRequest
    ) : SummaryRequest()

    data class SecuritiesRequest(
        val commonOrderSummaryRequest: CommonOrderSummaryRequest,
        val bondsAndSecuritiesCommonRequest: BondsAndSecuritiesCommonRequest
    ) : SummaryRequest()
}
