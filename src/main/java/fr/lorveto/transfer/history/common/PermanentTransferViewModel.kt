/*
 * Holds the preformatted text for one permanent transfer row.
 */
package fr.lorveto.transfer.history.common

data class PermanentTransferViewModel(val id: String, val label: String, val amount: String, val description: String)
