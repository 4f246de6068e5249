package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder

import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryRequest
import java.math.RoundingMode

/**
 * Maps a domain funds summary request onto the JSON request body; unlike bonds, there is no
 * quantity, limit price or order date.
 */
class FundsRequestBuilder(
    private val dateWrapper: LocalDateWrapper
) {

    /**
     * The nature code and label are derived from the market field, not from orderNature, so they
     * only read "buy" when market is exactly "BUY". estimatedFees is passed through unrounded,
     * while the gross amount is rounded half-up to two decimals and stripped of trailing zeros.
     */
    fun toFundsRequest(request: SummaryRequest.FundsRequest) = JsonOrderSummaryRequest.Funds(
        marketCode = request.commonOrderSummaryRequest.marketCode,
        fullTradeFlag = false,
        orderNatureCode = orderNatureCode(request.commonOrderSummaryRequest.market),
        securityClass = request.commonOrderSummaryRequest.securityClass,
        tradingCurrency = request.commonOrderSummaryRequest.tradingCurrency,
        expirationEpoch = request.commonOrderSummaryRequest.expirationEpoch,
        orderTypeLabel = request.commonOrderSummaryRequest.orderTypeLabel,
        cashAccountNumber = request.commonOrderSummaryRequest.cashAccountNumber,
        marketName = request.commonOrderSummaryRequest.marketName,
        currency = request.commonOrderSummaryRequest.currency,
        estimatedFees = request.commonOrderSummaryRequest.estimatedFees,
        zeroFeeFlag = false,
        stockExchangeName = request.commonOrderSummaryRequest.stockExchangeName,
        tradeType = request.commonOrderSummaryRequest.tradeType,
        orderTypeCode = request.commonOrderSummaryRequest.orderTypeCode,
        limitUnitType = request.commonOrderSummaryRequest.limitUnitType,
        orderNatureLabel = orderNatureLabel(request.commonOrderSummaryRequest.market),
        expirationType = request.commonOrderSummaryRequest.expirationType,
        expirationDateLabel = request.commonOrderSummaryRequest.expirationDateLabel,
        currentTimestamp = dateWrapper.currentEpochSecond(),
        reference = request.commonOrderSummaryRequest.reference,
        securityType = request.commonOrderSummaryRequest.securityType,
        estimatedGrossAmount = request.commonOrderSummaryRequest.estimatedGrossAmount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(),
        hasAppropriateness = request.commonOrderSummaryRequest.hasAppropriateness,
        orderDetailId = null,
        securityAccountNumber = request.commonOrderSummaryRequest.securityAccountNumber
    )

    /**
     * Any value other than exactly "BUY" gives the sale label.
     */
    private fun orderNatureLabel(orderNature: String) =
        if (orderNature == "BUY") "Achat OPCVM" else "Vente OPCVM"

    // Subscription code for a buy, buyback code otherwise
    private fun orderNatureCode(orderNature: String) =
        if (orderNature == "BUY") "SUB" else "BBA"

}
