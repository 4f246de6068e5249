/*
 * Result of a status fetch: Success carries the mapped fields, and Failure carries no data.
 */
package fr.lorveto.shared.keypass.enrolmentStatus.repository

sealed class KeyPassEnrolmentStatusResponse {
    data class Success(val isEnrolled: Boolean, val deviceName: String?) : KeyPassEnrolmentStatusResponse()
    object Failure : KeyPassEnrolmentStatusResponse()

}
