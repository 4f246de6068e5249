/*
 * A fee label that is either unknown or given as text.
 */
package fr.lorveto.bourse.transactionnel.order.validate.common

sealed class BourseFeesValue {
    object Unknown : BourseFeesValue()

    data class Text(val text: String) : BourseFeesValue()
}
