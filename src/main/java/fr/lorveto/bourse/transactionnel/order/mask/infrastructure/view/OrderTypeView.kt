/*
 * Describes the order type area: a loading state for the limits, the list of choices, hiding the
 * limit fields, enabling selection, and an error display.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.OrderTypeViewModel

interface OrderTypeView {
    fun showLimitsLoading()

    fun showOrderTypes(orderTypes: List<OrderTypeViewModel>)

    fun hideLimitFields()

    fun enableOrderType()

    fun showOrderTypeError()
}
