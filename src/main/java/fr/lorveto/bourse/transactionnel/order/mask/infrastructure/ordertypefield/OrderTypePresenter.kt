/*
 * Relays order-type events to OrderTypeView, with each method calling exactly one view method.
 * Only showOrderTypes transforms its input, mapping domain OrderType values to view models through
 * toOrderTypeViewModels before handing them over.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.ordertypefield

import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderType
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.toOrderTypeViewModels
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view.OrderTypeView

class OrderTypePresenter(
    private val view: OrderTypeView
) {
    /**
     * Puts the view into its loading state for the limits rather than showing the fields.
     */
    fun showLimitFields() {
        view.showLimitsLoading()
    }

    /**
     * Enables order-type selection on the view and passes no validity data.
     */
    fun showValidities() {
        view.enableOrderType()
    }

    fun hideLimitFields() {
        view.hideLimitFields()
    }

    fun showOrderTypes(orderTypes: List<OrderType>) {
        view.showOrderTypes(orderTypes.toOrderTypeViewModels())
    }

    fun showError() {
        view.showOrderTypeError()
    }
}
