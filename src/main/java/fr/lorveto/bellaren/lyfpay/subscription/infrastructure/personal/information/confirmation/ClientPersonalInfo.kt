/*
 * Bundles a card's id and card number with an email address.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.personal.information.confirmation

data class ClientPersonalInfo(
        val cardId: String,
        val cardNumber: String,
        val email: String)
