/*
 * Screen contract: contributions with a card-option flag, option rows with a debit-selected flag,
 * or an empty state.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem

interface CardUpgradeFormView {
    fun showContributions(contributions: List<CardSelectionItem>, hasCardOption: Boolean)
    fun showOptions(options: List<CardUpgradeFormOptionViewModel>, hasSelectedDebitType: Boolean)
    fun showEmptyState()
}
