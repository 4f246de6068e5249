/*
 * Rendering contract for the card-upgrade form step. CardUpgradeFormPresenter fills it with option
 * rows ending in a none entry, document links, a titled contributions list with paid-option and
 * card-option flags, and incompatibility messages.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf

interface FormView {
    fun showOptions(
        options: List<CardUpgradeFormOptionViewModel>,
        hasOptionSelected: Boolean
    )

    fun showDocuments(options: List<CardUpgradePdf>)

    fun showContributions(
        title: String,
        contributions: List<CardSelectionItem>,
        hasPaidOption: Boolean,
        hasCardOption: Boolean
    )

    fun showIncompatibleMessage(message: String)
}
