package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder

import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryRequest
import java.math.RoundingMode

/**
 * Maps a domain bonds summary request onto the JSON request body, mixing fields from the common
 * part and the bonds-and-securities part.
 */
class BondsRequestBuilder(
    private val dateWrapper: LocalDateWrapper
) {

    /**
     * Stop prices and order detail id are always sent as null, and the zero-fee and full-trade
     * flags as false. Epoch fields are read from the clock at call time, so two calls give
     * different timestamps.
     */
    fun toBondsRequest(request: SummaryRequest.BondsRequest): JsonOrderSummaryRequest.Bonds {
        // estimatedFees is built from estimatedGrossAmount, not from estimatedFees, so both fields
        // carry the same rounded value. Amounts are rounded half-up to two decimals and then
        // trailing zeros are stripped, e.g. 12.345 becomes 12.35 and 10.00 becomes 1E+1.
        return JsonOrderSummaryRequest.Bonds(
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
            estimatedFees = request.commonOrderSummaryRequest.estimatedGrossAmount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(),
            expirationEpoch = request.commonOrderSummaryRequest.expirationEpoch,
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
        )
    }

    /**
     * Any value other than exactly "BUY", including lowercase or empty, is labelled as a sale.
     */
    private fun orderNatureLabel(orderNature: String) =
        if (orderNature == "BUY") "Achat" else "Vente"
}
