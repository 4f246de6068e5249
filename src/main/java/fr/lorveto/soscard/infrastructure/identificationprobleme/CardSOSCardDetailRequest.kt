/*
 * Carries the encrypted card number, sent as the idCarteCrypte query parameter.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

data class CardSOSCardDetailRequest(
    val cryptedCardNumber: String
)
