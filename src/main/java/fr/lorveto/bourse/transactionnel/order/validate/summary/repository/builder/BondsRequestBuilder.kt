/*
 * Turns a bond order request from the domain layer into the JSON body for the order-summary call.
 * The single public method copies most fields from the request's common part and its
 * bond-and-securities part, and sets several flags to fixed values. It rounds the amount and
 * stamps dates through the injected LocalDateWrapper, so the output depends on the clock and the
 * JVM default time zone.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder

import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryRequest
import java.math.RoundingMode

/**
 * Holds no state other than the date wrapper, so one instance can build any number of requests.
 */
class BondsRequestBuilder(
    private val dateWrapper: LocalDateWrapper
) {

    /**
     * orderNatureCode is copied from the request as given, not derived from orderNature.
     * marketMode, marketPhase and conventionCIFAckDate are always null, and ipoSwitchISIN and
     * fundProvento are always false.
     */
    fun toBondsRequest(request: SummaryRequest.BondsRequest): JsonOrderSummaryRequest.Bonds {
        // Dates use two units: expirationDate is epoch milliseconds at local midnight, while
        // orderDate is epoch seconds of now. quantityAmount is rounded half-up to two decimals and
        // then stripped, so 12.345 becomes 12.35, 10.50 becomes 10.5, and 100.00 becomes 1E+2
        // (scale -2).
        return JsonOrderSummaryRequest.Bonds(
            securityCodeType = request.commonOrderSummaryRequest.securityCodeType,
            orderType = request.bondsAndSecuritiesCommonRequest.orderType,
            tprice = request.bondsAndSecuritiesCommonRequest.tprice,
            stockexchangeId = request.commonOrderSummaryRequest.stockexchangeId,
            limitPrice = request.bondsAndSecuritiesCommonRequest.limitPrice,
            securityAccountType = request.commonOrderSummaryRequest.securityAccountType,
            marketMode = null,
            cashAccountNumber = request.commonOrderSummaryRequest.cashAccountNumber,
            ipoSwitchISIN = false,
            expirationDate = dateWrapper.toEpochMillis(request.bondsAndSecuritiesCommonRequest.expirationDate),
            conventionCIFAckDate = null,
            marketPhase = null,
            limitUnitType = request.commonOrderSummaryRequest.limitUnitType,
            cashAccountCurrency = request.commonOrderSummaryRequest.cashAccountCurrency,
            orderNatureCode = request.commonOrderSummaryRequest.orderNatureCode,
            fundProvento = false,
            unitType = request.commonOrderSummaryRequest.unitType,
            quantityAmount = request.commonOrderSummaryRequest.quantityAmount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(),
            quantity = request.commonOrderSummaryRequest.quantity,
            internalStockexchangeId = request.commonOrderSummaryRequest.internalStockexchangeId,
            orderDate = dateWrapper.currentEpochSecond(),
            securityCode = request.commonOrderSummaryRequest.securityCode,
            orderMaskType = request.commonOrderSummaryRequest.orderMaskType,
            expirationType = request.bondsAndSecuritiesCommonRequest.expirationType,
            alternateSecurityCode = request.commonOrderSummaryRequest.alternateSecurityCode,
            securityClass = request.commonOrderSummaryRequest.securityClass,
            securityAccountNumber = request.commonOrderSummaryRequest.securityAccountNumber,
            orderReference = request.commonOrderSummaryRequest.orderReference,
            orderNature = request.commonOrderSummaryRequest.orderNature,
            market = request.commonOrderSummaryRequest.market,
            amountCurrency = request.commonOrderSummaryRequest.amountCurrency,
            warrantId = request.commonOrderSummaryRequest.warrantId,
            warrantNoticeDate = request.commonOrderSummaryRequest.warrantNoticeDate,
        )
    }

    /**
     * Returns "Achat" only for exactly "BUY"; "buy", "SELL" or any other value gives "Vente".
     */
    private fun orderNatureLabel(orderNature: String) =
        if (orderNature == "BUY") "Achat" else "Vente"
}
