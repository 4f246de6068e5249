/*
 * Builds the fund validation request from the order mask's stored data, the direction choice and
 * the entered values. Unlike the bond and stock builders, it needs only a selected negotiation
 * place and sends no order type or validity conditions. It tags the common request "F". The
 * ordered amount is computed by computeAmount as quantity times order price.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.interactor.builder

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskInput
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.CommonOrderSummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import java.math.BigDecimal

/**
 * Build a fund request from stored data
 */
class OrderSummaryFundsRequestBuilder(private val orderMaskRepository: OrderMaskData,
                                      private val selectedValueRepository: OrderMaskInput,
                                      private val selectedFieldRepository: OrderMaskValues) {

    /**
     * Build a fund request
     */
    fun buildRequest(): SummaryRequest.FundsRequest? {
        val accountStatement = orderMaskRepository.accountStatement

        val chosenNegotiationPlace = accountStatement.findSelectedNegotiationPlace()

        // Only the negotiation place is required; a missing one yields null, which the interactor
        // reports as a technical message.
        return if (chosenNegotiationPlace != null) {
            val negotiationPlace: String = chosenNegotiationPlace.stockExchangeId
            val accountStatementInformation = accountStatement.accountStatementInformation
            val securityAccountType: String = accountStatementInformation.securityAccountType
            // Throws NoSuchElementException when the account has no availabilities, instead of
            // returning null.
            val cashAccountNumber: String = accountStatementInformation.availabilities.first().cashAccountNumber
            val unitIndicator = orderMaskRepository.limitUnitType
            val currencyCode = orderMaskRepository.currency
            val orderDirection = selectedValueRepository.orderDirection.code
            val limitUnitValue = orderMaskRepository.unitType
            // amountMin serves as the quantity and is multiplied by priceOfOrder. For example, 10
            // units at 12.50 give 125.00 as quantityAmount, while quantity stays 10.
            val amountAutomaticTrigger = computeAmount(selectedFieldRepository.amountMin, orderMaskRepository.priceOfOrder)
            val quantityAutomaticTrigger = selectedFieldRepository.amountMin
            val orderedQuantityOrNumber = amountAutomaticTrigger
            val orderReference = orderMaskRepository.orderReference
            // Same direction code as orderDirection, so orderNature and orderNatureCode match.
            val orderType = selectedValueRepository.orderDirection.code
            val market = orderMaskRepository.market
            val currency = chosenNegotiationPlace.currency
            // limitEnabled and validityTimestamp go into the warrantId and warrantNoticeDate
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
                orderMaskType = "F"
            )

            // Only the common part is sent; no conditions request is built for funds.
            SummaryRequest.FundsRequest(commonOrderSummaryRequest = commonOrderSummaryRequest)
        } else null
    }

    /**
     * BigDecimal.multiply keeps full precision with no rounding, and the result's scale is the sum
     * of both scales: 10 (scale 0) times 12.50 (scale 2) gives 125.00 with scale 2.
     */
    fun computeAmount(quantity: BigDecimal, priceOfOrder: BigDecimal): BigDecimal = quantity.multiply(priceOfOrder)
    }
