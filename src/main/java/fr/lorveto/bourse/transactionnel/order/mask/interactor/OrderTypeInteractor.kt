/*
 * Selects the order type on the account statement in OrderMaskData, and adjusts which fields the
 * presenter shows according to that type's code. resetOrderType picks a default and passes its
 * label to applyOrderType. applyOrderType records the selection, shows the list and then calls
 * applyOrderTypeChoice. Any missing list, missing selection or unknown code ends in the technical
 * message.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderType
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield.OrderTypePresenter
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskValues

import java.math.BigDecimal

class OrderTypeInteractor(
        private val orderMaskRepository: OrderMaskData,
        private val selectedFieldRepository: OrderMaskValues,
        private val presenter: OrderTypePresenter,
        private val technicalMessageInteractor: DismissInteractor
) {
    fun applyOrderType(orderType: String) {
        orderMaskRepository.accountStatement.selectOrderType(orderType)
        // Because let is inline, the return exits applyOrderType itself, so the technical message
        // runs only when the types list or the selected type is null.
        orderMaskRepository.accountStatement.orderTypes?.let { orderTypes ->
            val selectedOrderType = orderMaskRepository.accountStatement.findSelectedOrderType()
            selectedOrderType?.let {
                presenter.showOrderTypes(orderTypes)
                applyOrderTypeChoice(it)
                return
            }
        }
        technicalMessageInteractor.execute()
    }

    fun resetOrderType() {
        val defaultOrderType = orderMaskRepository.accountStatement.findDefaultOrderType()
                ?: orderMaskRepository.accountStatement.findSelectedNegotiationPlace()?.orderTypes?.firstOrNull()
        defaultOrderType?.let {
            // Selection goes by label, so a duplicate label on the statement would decide which
            // type is matched.
            applyOrderType(it.orderTypeLabel)
            return
        }
        technicalMessageInteractor.execute()
    }

    fun applyOrderTypeChoice(selectedOrderType: OrderType) {
        // Only the six listed codes are accepted; any other code shows the technical message.
        when (selectedOrderType.orderType) {
            ORDER_TYPE_LIM, ORDER_TYPE_STL -> presenter.showValidities()
            ORDER_TYPE_BLI, ORDER_TYPE_FMO, ORDER_TYPE_MAR -> presenter.hideLimitFields()
            ORDER_TYPE_STO -> presenter.showError()
            else -> technicalMessageInteractor.execute()
        }
    }

    fun showLimitFields() {
        presenter.showLimitFields()
    }

    fun onLimitChanged(limit: BigDecimal) {
        // The entered limit is stored in the step field of OrderMaskValues.
        selectedFieldRepository.step = limit
    }

    fun onThresholdChanged(threshold: BigDecimal) {
        selectedFieldRepository.threshold = threshold
    }

    companion object {

        private const val ORDER_TYPE_FMO = "FMO"
        private const val ORDER_TYPE_BLI = "BLI"
        private const val ORDER_TYPE_MAR = "MAR"
        private const val ORDER_TYPE_STL = "STL"
        private const val ORDER_TYPE_STO = "STO"
        private const val ORDER_TYPE_LIM = "LIM"
    }
}
