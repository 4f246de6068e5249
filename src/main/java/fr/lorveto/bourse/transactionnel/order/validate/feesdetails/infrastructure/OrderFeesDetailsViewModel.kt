package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesItemViewModel

/**
 * The View Model for an order's fees details.
 */
data class OrderFeesDetailsViewModel(
        val serviceFees: OrderFeesDetailsContainerViewModel,
        val retrocession: BourseFeesItemViewModel,
        val securityFees: OrderFeesDetailsContainerViewModel,
        val impactFees: List<BourseFeesItemViewModel>,
        val impactInfo: String
)
