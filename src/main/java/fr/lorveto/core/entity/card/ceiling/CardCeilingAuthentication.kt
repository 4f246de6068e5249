/*
 * Combines the SMS and digital-key authentication states, both always non-null.
 */
package fr.lorveto.core.entity.card.ceiling

data class CardCeilingAuthentication(
    val authenticationBySms: AuthenticationBySms,
    val authenticationByDigitalKey: AuthenticationByDigitalKey
)
