/*
 * States of the enrolled screen: loading, deleting, deleted, a hub with a pending-transaction
 * count, or an error.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolled

sealed class EnrolledState {
    object Loading : EnrolledState()
    object Deleting : EnrolledState()
    object Deleted : EnrolledState()

    data class Hub(val transactionsNumber: Int) : EnrolledState()
    data class ErrorWithMessage(val message: String) : EnrolledState()
}
