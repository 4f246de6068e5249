/*
 * Closed set of authentication methods: two carry data (a transaction id or a phone number), and
 * two are singletons.
 */
package fr.lorveto.pin_digitized.warning.authentication.domain

sealed interface AuthenticationMethod {
    data class KeyPassFromActualDevice(val transactionId: String) : AuthenticationMethod
    object KeyPassFromProvider : AuthenticationMethod
    object TabletAuthentication : AuthenticationMethod
    data class SMSTablet(val phoneNumber: String) : AuthenticationMethod
}
