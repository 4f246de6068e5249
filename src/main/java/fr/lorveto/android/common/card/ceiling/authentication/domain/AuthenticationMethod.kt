/*
 * Lists the outcomes an authentication check can produce; only KeyPassFromActualDevice carries a
 * transaction id beside the sca id, and NoAuthentication carries nothing.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

sealed interface AuthenticationMethod {

    object NoAuthentication : AuthenticationMethod

    data class SmsPhone(
        val scaId: String
    ) : AuthenticationMethod

    data class SmsTablet(
        val scaId: String
    ) : AuthenticationMethod

    data class KeyPassFromActualDevice(
        val scaId: String,
        val transactionId: String
    ) : AuthenticationMethod

    data class KeyPassFromAnotherDevice(
        val scaId: String
    ) : AuthenticationMethod
}
