/*
 * Turns a fund order request into the JSON body for the order-summary call. Unlike the bond and
 * securities builders, it reads only the common part of the request and sends no order type, price
 * or expiration fields. It also derives the nature code from orderNature instead of copying one.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder

import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryRequest
import java.math.RoundingMode

/**
 * toFundsRequest maps orderNature "BUY" to the code "SUB" and every other value, including "buy",
 * to "BBA". It stamps orderDate with the current epoch second. It rounds quantityAmount half-up to
 * two places and then strips trailing zeros, so 250.005 becomes 250.01 and 250.00 becomes 2.5E+2.
 * ipoSwitchISIN and fundProvento are always false, and conventionCIFAckDate is always null.
 */
class FundsRequestBuilder(
    private val dateWrapper: LocalDateWrapper
) {

    /**
     * The nature code and label are derived from orderNature, so they
     * only read "buy" when orderNature is exactly "BUY". estimatedFees is passed through unrounded,
     * while the gross amount is rounded half-up to two decimals and stripped of trailing zeros.
     */
    fun toFundsRequest(request: SummaryRequest.FundsRequest) = JsonOrderSummaryRequest.Funds(
        limitUnitType = request.commonOrderSummaryRequest.limitUnitType,
        ipoSwitchISIN = false,
        orderNatureCode = orderNatureCode(request.commonOrderSummaryRequest.orderNature),
        market = request.commonOrderSummaryRequest.market,
        securityClass = request.commonOrderSummaryRequest.securityClass,
        warrantNoticeDate = request.commonOrderSummaryRequest.warrantNoticeDate,
        orderMaskType = request.commonOrderSummaryRequest.orderMaskType,
        securityCodeType = request.commonOrderSummaryRequest.securityCodeType,
        securityAccountNumber = request.commonOrderSummaryRequest.securityAccountNumber,
        internalStockexchangeId = request.commonOrderSummaryRequest.internalStockexchangeId,
        quantity = request.commonOrderSummaryRequest.quantity,
        fundProvento = false,
        cashAccountNumber = request.commonOrderSummaryRequest.cashAccountNumber,
        alternateSecurityCode = request.commonOrderSummaryRequest.alternateSecurityCode,
        unitType = request.commonOrderSummaryRequest.unitType,
        amountCurrency = request.commonOrderSummaryRequest.amountCurrency,
        orderNature = request.commonOrderSummaryRequest.orderNature,
        cashAccountCurrency = request.commonOrderSummaryRequest.cashAccountCurrency,
        securityCode = request.commonOrderSummaryRequest.securityCode,
        orderDate = dateWrapper.currentEpochSecond(),
        securityAccountType = request.commonOrderSummaryRequest.securityAccountType,
        orderReference = request.commonOrderSummaryRequest.orderReference,
        quantityAmount = request.commonOrderSummaryRequest.quantityAmount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(),
        warrantId = request.commonOrderSummaryRequest.warrantId,
        conventionCIFAckDate = null,
        stockexchangeId = request.commonOrderSummaryRequest.stockexchangeId
    )

    /**
     * The match is case-sensitive: only the exact string "BUY" yields "Achat OPCVM", and any other
     * value yields "Vente OPCVM".
     */
    private fun orderNatureLabel(orderNature: String) =
        if (orderNature == "BUY") "Achat OPCVM" else "Vente OPCVM"

    // Subscription code for a buy, buyback code otherwise
    private fun orderNatureCode(orderNature: String) =
        if (orderNature == "BUY") "SUB" else "BBA"

}
