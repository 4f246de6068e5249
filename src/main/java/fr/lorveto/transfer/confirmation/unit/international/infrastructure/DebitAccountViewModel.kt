/*
 * Debited account display text; futureBalance stays null when no future balance is given.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

data class DebitAccountViewModel(val accountName: String, val formattedIban: String, val balance: String, val futureBalance: String?)
