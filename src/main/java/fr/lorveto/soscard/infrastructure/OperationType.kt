/*
 * Kind of card operation requested: a payment or a withdrawal.
 */
package fr.lorveto.soscard.infrastructure

enum class OperationType {PAYMENT, WITHDRAWAL}
