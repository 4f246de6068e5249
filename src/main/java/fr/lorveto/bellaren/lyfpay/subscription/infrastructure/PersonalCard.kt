/*
 * One displayed card: identifier and number copied from a financial instrument.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

data class PersonalCard(val cardId: String, val cardNumber: String)
