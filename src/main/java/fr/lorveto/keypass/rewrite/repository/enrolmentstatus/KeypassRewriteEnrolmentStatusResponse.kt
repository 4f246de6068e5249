/*
 * Domain result of an enrolment status fetch: Success carries the mapped fields, and Unavailable
 * stands in for a network failure.
 */
package fr.lorveto.keypass.rewrite.repository.enrolmentstatus

sealed class KeypassRewriteEnrolmentStatusResponse {
    data class Success(val isEnrolled: Boolean, val deviceName: String?) : KeypassRewriteEnrolmentStatusResponse()
    object Unavailable : KeypassRewriteEnrolmentStatusResponse()
}
