/*
 * Builds the upgrade summary from the shared CardUpgradeFormState. showSummary lists every
 * contribution in optionGroupsPrimary. loadSummary shows the package, the insurance before and
 * after the change, and the package's PDFs. Its stepDataList lookups are keyed on the first
 * enabled step's package or insurance label.
 */
package fr.lorveto.cardupgrade.form.interactor

import fr.lorveto.cardupgrade.form.infrastructure.CardSummaryPresenter
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption

class CardUpgradeSummaryInteractor(
    val presenter: CardSummaryPresenter,
    val inMemory: CardUpgradeFormState
) {
    fun showSummary() {
        presenter.showContributionsList(getAllContributions())
    }

    fun getAllContributions(): List<CardPriceOption> =
        inMemory.optionGroupsPrimary.values.flatten()

    fun loadSummary() {
        val enableItem = inMemory.findFirstEnabledStep()
        val packageLabelTitle = enableItem.espritLibreDetails?.packageLabel ?: ""
        // The package label is matched against the step data product ignoring case. When nothing
        // matches, the subtitle is empty.
        val packageLabelSubtitle = inMemory.stepDataList.firstOrNull{ it.product.equals(inMemory.findFirstEnabledStep().espritLibreDetails?.packageLabel, ignoreCase = true) }?.mentions ?: ""
        // Without an account number in the details, a selected item must exist, because !! throws
        // otherwise.
        val accountNumber = inMemory.findFirstEnabledStep().espritLibreDetails?.accountNumber ?: inMemory.findFirstSelectedItem()!!.accountNumber

        presenter.showPackageLabel(packageLabelTitle, packageLabelSubtitle, accountNumber)

        val selectedInsurance = inMemory.findFirstSelectedItem()?.espritLibreDetails?.insuranceLabel
        // This is true whenever the two labels differ, including when only one of them is null.
        val hasNewInsurance = selectedInsurance != inMemory.findFirstEnabledStep().espritLibreDetails?.insuranceLabel

        val insuranceLabel = inMemory.findFirstEnabledStep().espritLibreDetails?.insuranceLabel
        // The insurance row is shown only when the enabled step has an insurance label.
        if (insuranceLabel != null) {
            val insuranceLabelAfter = inMemory.findFirstSelectedItem()?.espritLibreDetails?.insuranceLabel
            // Unlike the package lookup, this match is case-sensitive.
            val insuranceSubtitle = inMemory.stepDataList.firstOrNull { it.product == insuranceLabel }?.mentions ?: ""
            presenter.showInsuranceLabel(insuranceLabelAfter, insuranceSubtitle, insuranceLabel, hasNewInsurance)
        }

        // Only PDFs with a non-null, non-empty url are kept. showPdfs is skipped when none remain.
        val pdfs = inMemory.stepDataList.firstOrNull{ it.product.equals(inMemory.findFirstEnabledStep().espritLibreDetails?.packageLabel, ignoreCase = true) }?.pdf?.filter{ !it.url.isNullOrEmpty() } ?: listOf()

        if (pdfs.isNotEmpty()) {
            presenter.showPdfs(pdfs)
        }
    }
}
