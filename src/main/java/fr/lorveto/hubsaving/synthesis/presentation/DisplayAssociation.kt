/*
 * Sits between a category and its accounts, with its own label and balance.
 */
package fr.lorveto.hubsaving.synthesis.presentation

data class DisplayAssociation(
    val label: String?,
    val balance: String?,
    val accounts: List<AccountDisplayModel>,
)
