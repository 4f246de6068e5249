/*
 * Wraps the single sca record returned by the authentication call.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

data class CardCeilingAuthenticationData(
    val sca: Sca
)
