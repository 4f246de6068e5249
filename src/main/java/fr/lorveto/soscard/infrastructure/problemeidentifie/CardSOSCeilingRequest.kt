/*
 * Carries the crypted card number, the only input to a ceiling lookup.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

data class CardSOSCeilingRequest(val cryptedCardNumber: String)
