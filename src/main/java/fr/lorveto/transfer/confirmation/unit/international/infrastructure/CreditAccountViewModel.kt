/*
 * Display data for the credited account, with its IBAN already formatted.
 */
package fr.lorveto.transfer.confirmation.unit.international.infrastructure

data class CreditAccountViewModel(val accountName: String, val formattedIban: String)
