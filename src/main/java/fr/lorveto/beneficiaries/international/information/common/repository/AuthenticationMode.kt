/*
 * A closed set of three authentication modes, each a singleton object matched by type.
 */
package fr.lorveto.beneficiaries.international.information.common.repository

sealed class AuthenticationMode {
    object StrongAuthenticationMode : AuthenticationMode()
    object SmsAuthenticationMode : AuthenticationMode()
    object MailAuthenticationMode : AuthenticationMode()
}
