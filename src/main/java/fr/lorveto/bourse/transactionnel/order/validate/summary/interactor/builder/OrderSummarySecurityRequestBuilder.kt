/*
 * Builds the stock validation request from the order mask's stored data, the direction choice and
 * the entered values. buildRequest returns null unless a negotiation place, an order type code and
 * a validity code are all selected. Otherwise it fills a common request tagged "S", whose ordered
 * amount is quantity times order price, plus a conditions request, and wraps both in a
 * SecuritiesRequest. Its field mapping matches the bond builder except for the mask type and the
 * computed amount.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.CommonOrderSummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.BondsAndSecuritiesCommonRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import java.math.BigDecimal

/**
 * Build a stock request from stored data
 */
class OrderSummarySecurityRequestBuilder(private val orderMaskRepository: OrderMaskData,
                                         private val selectedValueRepository: OrderMaskInput,
                                         private val selectedFieldRepository: OrderMaskValues) {

    /**
     * Build a stock request
     */
    fun buildRequest(): SummaryRequest.SecuritiesRequest? {
        val accountStatement = orderMaskRepository.accountStatement

        val chosenNegotiationPlace = accountStatement.findSelectedNegotiationPlace()
        val orderTypeSelected = accountStatement.selectedOrderTypeCode
        val validitySelected = accountStatement.selectedValidityCode

        // Any of the three selections missing yields null, which the interactor reports through
        // the technical message.
        return if (chosenNegotiationPlace != null
            && orderTypeSelected != null
            && validitySelected != null) {
            val negotiationPlace: String = chosenNegotiationPlace.stockExchangeId
            val accountStatementInformation = accountStatement.accountStatementInformation
            val securityAccountType: String = accountStatementInformation.securityAccountType
            // first() throws NoSuchElementException on an account with no availabilities, so this
            // path can fail even with every selection present.
            val cashAccountNumber: String = accountStatementInformation.availabilities.first().cashAccountNumber
            val unitIndicator = orderMaskRepository.limitUnitType
            val currencyCode = orderMaskRepository.currency
            val orderDirection = selectedValueRepository.orderDirection.code
            val limitUnitValue = orderMaskRepository.unitType
            // amountMin is the share quantity. For example, 20 shares at a price of 35.40 give
            // 708.00 as quantityAmount, while quantity stays 20.
            val amountAutomaticTrigger = computeAmount(selectedFieldRepository.amountMin, orderMaskRepository.priceOfOrder)
            val quantityAutomaticTrigger = selectedFieldRepository.amountMin
            val orderedQuantityOrNumber = amountAutomaticTrigger
            val orderReference = orderMaskRepository.orderReference
            // Same code as orderDirection, so orderNature and orderNatureCode carry equal values.
            val orderType = selectedValueRepository.orderDirection.code
            val market = orderMaskRepository.market
            val currency = chosenNegotiationPlace.currency
            // limitEnabled and validityTimestamp are sent in the warrantId and warrantNoticeDate
            // fields.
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
                orderMaskType = "S"
            )


            // The selected order type and validity codes are non-null here because of the check
            // above; threshold and step become tprice and limitPrice, and startDate becomes the
            // expiration date.
            val orderConditions= BondsAndSecuritiesCommonRequest(
                orderType = orderTypeSelected,
                tprice = selectedFieldRepository.threshold ,
                limitPrice = selectedFieldRepository.step,
                expirationType = validitySelected,
                expirationDate = selectedFieldRepository.startDate
            )
            SummaryRequest.SecuritiesRequest(
                commonOrderSummaryRequest = commonOrderSummaryRequest,
                bondsAndSecuritiesCommonRequest = orderConditions
            )
        } else null
        }

    /**
     * Returns the full-precision BigDecimal product with no rounding; the result's scale is the
     * sum of the operand scales, so 20 times 35.40 has scale 2.
     */
    fun computeAmount(quantity: BigDecimal, priceOfOrder: BigDecimal): BigDecimal = quantity.multiply(priceOfOrder)
    }
