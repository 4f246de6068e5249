/*
 * Status of the re-authentication check: Idle while it runs, Authenticated when the method is SMS
 * phone, otherwise NotAuthenticated.
 */
package fr.lorveto.card.ceilings.update.smsauthentication.presentation

sealed interface ReAuthenticationStatus {
    object NotAuthenticated : ReAuthenticationStatus
    object Idle : ReAuthenticationStatus
    object Authenticated : ReAuthenticationStatus
}
