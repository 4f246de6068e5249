/*
 * Copies a loaded order mask and its chosen account statement into the shared OrderMaskData. The
 * other interactors read their data from that repository, so this must run before they present
 * anything.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatement
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderMask
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData

class OrderMaskHandlerInteractor(
        private val orderMaskRepository: OrderMaskData
) {
    fun storeOrderMask(order: OrderMask, accountStatement: AccountStatement) {
        orderMaskRepository.preparedAccountStatements = order.lines
        with(orderMaskRepository) {
            this.accountStatement = accountStatement
            accountStatement.findDefaultNegotiationPlace()?.let {
                this.currency = it.currency
                this.exchangeRate = it.exchangeRate
                this.priceOfOrder = it.quotation
            }
            this.messageDisclaimers = order.messageDisclaimers
            // decimalPlaces later drives both the quantity rounding and the displayed precision in
            // MyOrderInteractor.
            this.decimalPlaces = order.numberOfDecimals
            this.securityClass = order.securityClass
            this.limitUnitType = order.limitUnitType
            this.market = order.market
            this.unitType = order.unitType
            this.limitEnabled = order.warrantId
            this.validityTimestamp = order.warrantNoticeDate
            this.securityCode = order.securityCode
            this.orderTypePossibility = order.orderTypePossibility
            this.orderReference = order.orderReference
        }
    }
}
