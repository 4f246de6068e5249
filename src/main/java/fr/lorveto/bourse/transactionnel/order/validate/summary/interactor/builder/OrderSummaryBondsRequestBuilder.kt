/*
 * Builds the bond validation request from the order mask's stored data, the user's direction
 * choice and the entered field values. buildRequest returns null unless a negotiation place, an
 * order type code and a validity code are all selected, and the interactor turns that null into a
 * technical message. Otherwise it fills a common request tagged "B" and a conditions request
 * holding order type, threshold, step, validity and start date. It then wraps both in a
 * BondsRequest.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.CommonOrderSummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.BondsAndSecuritiesCommonRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest

/**
 * Build a bond request from stored data
 */
class OrderSummaryBondsRequestBuilder(
    private val orderMaskRepository: OrderMaskData,
    private val selectedValueRepository: OrderMaskInput,
    private val selectedFieldRepository: OrderMaskValues
) {

    /**
     * Build a bond request
     */
    fun buildRequest(): SummaryRequest.BondsRequest? {
        val accountStatement = orderMaskRepository.accountStatement
        val chosenNegotiationPlace = accountStatement.findSelectedNegotiationPlace()
        val orderTypeSelected = accountStatement.selectedOrderTypeCode
        val validitySelected = accountStatement.selectedValidityCode

        // All three selections must be present; any missing one yields null rather than a partial
        // request.
        return if (chosenNegotiationPlace != null && orderTypeSelected != null && validitySelected != null) {
            val negotiationPlace: String = chosenNegotiationPlace.stockExchangeId
            val accountStatementInformation = accountStatement.accountStatementInformation
            val securityAccountType: String = accountStatementInformation.securityAccountType
            // first() throws NoSuchElementException when the account has no availabilities, so a
            // complete selection alone does not guarantee a request.
            val cashAccountNumber: String = accountStatementInformation.availabilities.first().cashAccountNumber
            val unitIndicator = orderMaskRepository.limitUnitType
            val currencyCode = orderMaskRepository.currency
            val orderDirection = selectedValueRepository.orderDirection.code
            val limitUnitValue = orderMaskRepository.unitType
            // The ordered quantity sent as quantityAmount is amountMax taken as is, with no price
            // multiplication, while quantity gets amountMin. For example, amountMax 5000 and
            // amountMin 10 send quantityAmount 5000 and quantity 10.
            val amountAutomaticTrigger = selectedFieldRepository.amountMax
            val quantityAutomaticTrigger = selectedFieldRepository.amountMin
            val orderedQuantityOrNumber = amountAutomaticTrigger
            val orderReference = orderMaskRepository.orderReference
            // orderNature and orderNatureCode both receive this same direction code.
            val orderType = selectedValueRepository.orderDirection.code
            val market = orderMaskRepository.market
            val currency = chosenNegotiationPlace.currency
            // limitEnabled and validityTimestamp are carried in the warrantId and
            // warrantNoticeDate fields of the common request.
            val specialConditionInd = orderMaskRepository.limitEnabled
            val validityTimestamp = orderMaskRepository.validityTimestamp
            val commonOrderSummaryRequest = CommonOrderSummaryRequest(
                securityCodeType = "ISIN",
                stockexchangeId = negotiationPlace ,
                securityAccountType = securityAccountType,
                cashAccountNumber = cashAccountNumber,
                limitUnitType = unitIndicator,
                cashAccountCurrency = currencyCode,
                orderNatureCode = orderDirection,
                unitType = limitUnitValue,
                quantityAmount = orderedQuantityOrNumber,
                quantity = quantityAutomaticTrigger,
                internalStockexchangeId = chosenNegotiationPlace.internalStockExchangeId,
                securityCode = orderMaskRepository.securityCode,
                alternateSecurityCode = chosenNegotiationPlace.alternateSecurityCode,
                securityClass = orderMaskRepository.securityClass,
                securityAccountNumber = accountStatementInformation.securityAccountNumber ,
                orderReference = orderReference,
                orderNature = orderType,
                market = market,
                amountCurrency = currency,
                warrantId = specialConditionInd,
                warrantNoticeDate = validityTimestamp,
                orderMaskType = "B"
            )


            // The order type and validity codes checked above are non-null here; threshold and
            // step become tprice and limitPrice, and startDate becomes the expiration date.
            val orderConditions= BondsAndSecuritiesCommonRequest(
                orderType = orderTypeSelected,
                tprice = selectedFieldRepository.threshold ,
                limitPrice = selectedFieldRepository.step,
                expirationType = validitySelected,
                expirationDate = selectedFieldRepository.startDate
            )
            SummaryRequest.BondsRequest(
                commonOrderSummaryRequest = commonOrderSummaryRequest,
                bondsAndSecuritiesCommonRequest = orderConditions
            )
        } else null
        }

}
