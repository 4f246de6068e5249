/*
 * Describes how the order mask fields are shown: limit and threshold arrive as strings, the order
 * date is either hidden or shown with its InitDateViewModel state, and validities come as a list.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.view

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.orderdatefield.InitDateViewModel as OrderDateState
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.ValidityViewModel

interface OrderMaskView {
    fun showLimit(limit: String)

    fun hideOrderDate()

    fun showOrderDateField(orderDateState: OrderDateState)

    fun showThreshold(threshold: String)

    fun showValidities(validities: List<ValidityViewModel>)
}
