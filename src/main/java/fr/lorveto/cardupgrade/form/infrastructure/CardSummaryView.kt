/*
 * Rendering contract for the card-upgrade summary. CardSummaryPresenter fills it with the package
 * and account message, contribution rows, sorted PDF links and insurance label state, building
 * every text and flag before the call.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf

interface CardSummaryView {
    fun showPackageLabel(
        packageLabel: String,
        packageLabelInformation: String?,
        accountNumberMessage: String
    )

    fun showContributionsList(
        contributions: List<CardSelectionItem>,
        hasCardOption: Boolean,
        ownedCardMessage: String?
    )

    fun showPdfs(pdfs: List<CardUpgradePdf>)

    fun showInsuranceLabel(
        isInsuranceLabelDifferent: Boolean,
        associatedInsuranceLabelEvolve: String,
        associatedInsuranceLabelInformation: String,
        currentLabelMessage: String?,
        isLabelUpdated: Boolean
    )
}
