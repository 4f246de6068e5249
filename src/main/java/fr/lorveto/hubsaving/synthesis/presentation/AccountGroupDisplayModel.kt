/*
 * Top level of the display tree: a labelled balance over its categories.
 */
package fr.lorveto.hubsaving.synthesis.presentation

data class AccountGroupDisplayModel(
    val label: String?,
    val balance: String?,
    val categories: List<CategoryDisplayModel>,
)
