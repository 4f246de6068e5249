/*
 * Wraps a single CardCeilingAuthenticationData value as the response of a ceiling authentication.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

data class CardCeilingAuthenticationResponse(val cardCeilingAuthenticationData: CardCeilingAuthenticationData)
