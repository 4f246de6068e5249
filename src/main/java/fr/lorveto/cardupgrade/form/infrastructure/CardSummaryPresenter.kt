/*
 * Turns card-upgrade summary data into display-ready values and pushes them to a CardSummaryView,
 * one view call per method, without keeping state between calls. Labels are built from Android
 * string resources, contributions go through ContributionsFormatter, and the account number goes
 * through AccountNumberFormatter.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradePdf
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradePdf as CardUpgradePdfState
import fr.lorveto.shared.android.formatter.AccountNumberFormatter

class CardSummaryPresenter(
    private val view: CardSummaryView,
    private val contributionsTransformer: ContributionsFormatter,
    private val resources: Resources,
    private val stringCardNumberFormatter: AccountNumberFormatter
) {

    /**
     * The account message embeds only the result of formatLastEight, not the full account number.
     */
    fun showPackageLabel(packageLabel: String, packageLabelInformation: String?, accountNumber: String) {
        view.showPackageLabel(
            packageLabel = packageLabel,
            packageLabelInformation = packageLabelInformation,
            accountNumberMessage = resources.getString(
                R.string.card_upgrade_account_number,
                stringCardNumberFormatter.formatLastEight(accountNumber)
            )
        )
    }

    /**
     * hasCardOption is true as soon as any entry is a CardOption; the owned-card message may be
     * null.
     */
    fun showContributionsList(contributions: List<CardPriceOption>) {
        view.showContributionsList(
            contributionsTransformer.toCardViewModels(contributions),
            contributions.any { it is CardPriceOption.CardOption },
            contributionsTransformer.getOwnedCardMessage(contributions)
        )
    }

    fun showPdfs(pdfs: List<CardUpgradePdfState>) {
        // PDFs are shown in ascending sortId order, and a null URL becomes an empty string so the
        // view model always gets a non-null value.
        pdfs.sortedBy { it.sortId }.let { sortedPdfs ->
            view.showPdfs(sortedPdfs.map {
                CardUpgradePdf(
                    pdfName = it.name,
                    pdfUrl = it.url.orEmpty()
                )
            })
        }
    }

    fun showInsuranceLabel(
        currentInsuranceLabel: String?,
        associatedInsuranceLabelInformation: String,
        associatedInsuranceLabelEvolve: String,
        isInsuranceLabelDifferent: Boolean
    ) {
        view.showInsuranceLabel(
            isInsuranceLabelDifferent = isInsuranceLabelDifferent,
            associatedInsuranceLabelEvolve = associatedInsuranceLabelEvolve,
            associatedInsuranceLabelInformation = associatedInsuranceLabelInformation,
            currentLabelMessage = currentInsuranceLabel

                ?.takeUnless { it.isBlank() }
                ?.let { resources.getString(R.string.card_upgrade_current_insurance_label, it) },
            isLabelUpdated = currentInsuranceLabel != null
                    && currentInsuranceLabel.isNotBlank()
                    && currentInsuranceLabel != associatedInsuranceLabelEvolve
        )
    }

    companion object {}
}
