/*
 * Receives an option selection, or a named action with its index.
 */
package fr.lorveto.cardupgrade.form.infrastructure

interface CardUpgradeFormOptionCallback {
    fun onOptionSelected(viewModel: CardUpgradeFormOptionViewModel)
    fun onOptionAction(action: String, index: Int)
}
