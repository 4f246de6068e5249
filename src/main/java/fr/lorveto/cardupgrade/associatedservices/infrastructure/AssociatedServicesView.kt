/*
 * Display contract driven by the presenter: a contribution summary, the option list with its
 * description, downloadable PDF links and a selection message. The presenter decides all text and
 * visibility before calling these methods.
 */
package fr.lorveto.cardupgrade.associatedservices.infrastructure

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionsDisplayModel
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf

interface AssociatedServicesView {
    fun showContributionSummary(
        title: String,
        contributions: List<CardSelectionItem>,
        hasPaidOptions: Boolean,
        hasOwnedContributions: Boolean
    )

    fun showOptions(options: CardUpgradeFormOptionsDisplayModel)
    fun showOtherOptions(otherOptions: List<CardUpgradePdf>)
    fun showSelectionMessage(message: String)
}
