package fr.lorveto.bourse.transactionnel.order.validate.common

sealed class BourseFeesValue {
    object Unknown : BourseFeesValue()

    data class NotApplicableOrNotEstimated(val text: String) : BourseFeesValue()
}
