package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatement
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderMask
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData

class OrderMaskHandlerInteractor(
        private val orderMaskRepository: OrderMaskData
) {
    /**
     * Copies the loaded mask into the shared repository that the other interactors read. It must
     * run before any of them present anything.
     */
    fun storeOrderMask(order: OrderMask, accountStatement: AccountStatement) {
        // Currency, rate and price are only set when the statement has a default place. Otherwise
        // the values from the previous mask remain in the repository.
        orderMaskRepository.preparedAccountStatements = order.lines
        with(orderMaskRepository) {
            setAccountStatement(accountStatement)
            accountStatement.findDefaultNegotiationPlace()?.let {
                setCurrency(it.currency)
                setExchangeRate(it.exchangeRate)
                setPriceOfOrder(it.quotation)
            }
            setMessageDisclaimers(order.messageDisclaimers)
            setDecimalPlaces(order.numberOfDecimals)
            setSecurityClass(order.securityClass)
            setLimitUnitType(order.limitUnitType)
            setMarket(order.market)
            setUnitType(order.unitType)
            setLimitEnabled(order.isWarrantId)
            setValidityTimestamp(order.warrantNoticeDate)
            setSecurityCode(order.securityCode)
            setOrderTypePossibility(order.orderTypePossibility)
            setOrderReference(order.orderReference)
        }
    }
}
