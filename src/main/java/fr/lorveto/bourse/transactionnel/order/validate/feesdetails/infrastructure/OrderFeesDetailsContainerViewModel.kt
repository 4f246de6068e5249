package fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure

import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesItemViewModel

/**
 * The View Model for a section of fees, with a header and fees.
 */
data class OrderFeesDetailsContainerViewModel(
        val orderFeesHeader: BourseFeesItemViewModel,
        val orderFeesDetails: List<BourseFeesItemViewModel>
)
