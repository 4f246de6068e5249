/*
 * Turns a securities order request into the JSON body for the order-summary call, mapping fields
 * the same way as the bond builder. Values come from the common and bond-and-securities parts of
 * the request. Time comes from the injected LocalDateWrapper, so building the same request twice
 * can give a different orderDate.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder

import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryRequest
import java.math.RoundingMode

/**
 * Keeps only the date wrapper, so the builder itself holds no per-request state.
 */
class SecuritiesRequestBuilder(
    private val dateWrapper: LocalDateWrapper
) {

    /**
     * orderNatureCode is passed through from the request. expirationDate is epoch milliseconds of
     * local midnight, while orderDate is epoch seconds of the current instant. quantityAmount is
     * rounded half-up to two decimals and stripped, so 7.005 gives 7.01 and 20.00 gives 2E+1.
     * marketMode, marketPhase and conventionCIFAckDate are sent as null.
     */
    fun toSecuritiesRequest(request: SummaryRequest.SecuritiesRequest) = JsonOrderSummaryRequest.Securities(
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

    /**
     * Gives "Achat" only for the exact string "BUY" and "Vente" for any other value.
     */
    private fun orderNatureLabel(orderNature: String) =
        if (orderNature == "BUY") "Achat" else "Vente"
}
