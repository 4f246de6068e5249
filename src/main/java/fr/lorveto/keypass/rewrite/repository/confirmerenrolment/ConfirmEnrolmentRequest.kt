/*
 * Holds the four values that ConfirmEnrolmentDataSource sends as query parameters.
 */
package fr.lorveto.keypass.rewrite.repository.confirmerenrolment

data class ConfirmEnrolmentRequest(
    val token: String,
    val signature: String,
    val tokenNotification: String,
    val activationMode: Int,
) {
}
