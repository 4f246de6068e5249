/*
 * Listener with the same option selection and indexed action methods.
 */
package fr.lorveto.cardupgrade.form.infrastructure

interface CardUpgradeFormOptionListener {
    fun onOptionSelected(viewModel: CardUpgradeFormOptionViewModel)
    fun onOptionAction(action: String, index: Int)
}
