package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder

import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryRequest
import java.math.RoundingMode

/**
 * Maps a domain securities summary request onto the JSON request body; the fields match the bonds
 * builder, except that estimatedFees is taken from the request's own estimatedFees.
 */
class SecuritiesRequestBuilder(
    private val dateWrapper: LocalDateWrapper
) {

    /**
     * Stop prices and order detail id are always null, and the flags are always false. Only the
     * gross amount is rounded, half-up to two decimals with trailing zeros stripped, e.g. 3.005
     * becomes 3.01.
     */
    fun toSecuritiesRequest(request: SummaryRequest.SecuritiesRequest) = JsonOrderSummaryRequest.Securities(
        cashAccountNumber = request.commonOrderSummaryRequest.cashAccountNumber,
        orderType = request.bondsAndSecuritiesCommonRequest.orderType,
        quantity = request.bondsAndSecuritiesCommonRequest.quantity,
        securityAccountNumber = request.commonOrderSummaryRequest.securityAccountNumber,
        limitPrice = request.bondsAndSecuritiesCommonRequest.limitPrice,
        reference = request.commonOrderSummaryRequest.reference,
        orderDetailId = null,
        stockExchangeName = request.commonOrderSummaryRequest.stockExchangeName,
        zeroFeeFlag = false,
        epochMillisDate = dateWrapper.toEpochMillis(request.bondsAndSecuritiesCommonRequest.date),
        stopPrice = null,
        stopLimitPrice = null,
        marketCode = request.commonOrderSummaryRequest.marketCode,
        expirationType = request.commonOrderSummaryRequest.expirationType,
        market = request.commonOrderSummaryRequest.market,
        fullTradeFlag = false,
        orderTypeCode = request.commonOrderSummaryRequest.orderTypeCode,
        estimatedGrossAmount = request.commonOrderSummaryRequest.estimatedGrossAmount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(),
        estimatedFees = request.commonOrderSummaryRequest.estimatedFees,
        currency = request.commonOrderSummaryRequest.currency,
        currentTimestamp = dateWrapper.currentEpochSecond(),
        expirationDateLabel = request.commonOrderSummaryRequest.expirationDateLabel,
        orderTypeLabel = request.commonOrderSummaryRequest.orderTypeLabel,
        orderNatureCode = request.bondsAndSecuritiesCommonRequest.orderNatureCode,
        tradeType = request.commonOrderSummaryRequest.tradeType,
        tradingCurrency = request.commonOrderSummaryRequest.tradingCurrency,
        marketName = request.commonOrderSummaryRequest.marketName,
        securityType = request.commonOrderSummaryRequest.securityType,
        orderNatureLabel = orderNatureLabel(request.commonOrderSummaryRequest.orderNature),
        securityClass = request.commonOrderSummaryRequest.securityClass,
        limitUnitType = request.commonOrderSummaryRequest.limitUnitType,
        hasAppropriateness = request.commonOrderSummaryRequest.hasAppropriateness,
        expirationEpoch = request.commonOrderSummaryRequest.expirationEpoch,
    )

    /**
     * Any value other than exactly "BUY" gives the sale label.
     */
    private fun orderNatureLabel(orderNature: String) =
        if (orderNature == "BUY") "Achat" else "Vente"
}
