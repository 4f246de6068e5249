/*
 * Converts interactor data into calls on AssociatedServicesView. showOptions limits everything to
 * the OTHER category and builds option models and PDF links through AssociatedOptionsTransformer.
 * showContributions builds the fee summary through ContributionsFormatter. showOptionChangeMessage
 * formats a conflict message from two names. No state is kept between calls.
 */
package fr.lorveto.cardupgrade.associatedservices.infrastructure

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionsDisplayModel
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormOption
import fr.lorveto.cardupgrade.form.repository.OptionCategory
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeOptionsChoiceScreen
import java.math.BigDecimal

class AssociatedServicesPresenter(
    private val view: AssociatedServicesView,
    private val optionsTransformer: AssociatedOptionsTransformer,
    private val contributionsTransformer: ContributionsFormatter,
    private val resources: Resources
) {
    /**
     * primaryServiceId is passed as selectedCategoryTypeId, so a value of "debit" promotes and
     * locks the "terceo" option.
     */
    fun showOptions(
        associatedServices: List<CardUpgradeFormOption>,
        options: List<CardUpgradeOptionsChoiceScreen>,
        selections: List<CardUpgradeFormOptionViewModel>,
        primaryServiceId: String?
    ) {
        val category = OptionCategory.OTHER

        val optionModels = optionsTransformer.buildOptions(
            categoryToFilter = category,
            cardUpgradeOptions = associatedServices,
            optionsChoiceScreen = options,
            selectedOptions = selections,
            selectedCategoryTypeId = primaryServiceId
        )

        val otherOptions = optionsTransformer.buildOtherOptions(
            categoryToFilter = category,
            cardUpgradeOptions = associatedServices,
            optionsChoiceScreen = options
        )

        // showOtherOptions is called only when at least one PDF with a URL exists. Otherwise the
        // view receives no call for PDFs.
        if(otherOptions.isNotEmpty()) {
            view.showOtherOptions(otherOptions)
        }

        // The description is hidden only when exactly one option exists. With 0 options it is
        // shown with the no-options text; with 1 it is hidden; with 3 it is shown with the
        // other-options text.
        val isOptionListVisible = optionModels.size != 1
        val text = if(optionModels.isEmpty()) {
            resources.getString(R.string.upgrade_offer_no_other_options)
        } else {
            resources.getString(R.string.upgrade_offer_other_options)
        }

        view.showOptions(
            CardUpgradeFormOptionsDisplayModel(
                isOptionsDescriptionVisible = isOptionListVisible,
                optionsDescription = text,
                options = optionModels
            )
        )
    }

    /**
     * The message combines the selected option's display name with the primary service's raw
     * repository name.
     */
    fun showOptionChangeMessage(selectedOption: CardUpgradeFormOptionViewModel, primaryAssociatedService: CardUpgradeFormOption) {
        val message = resources.getString(
            R.string.upgrade_offer_option_already_has,
            selectedOption.name,
            primaryAssociatedService.name
        )

        view.showSelectionMessage(message)
    }

    fun showContributions(
        newProductLabel: String,
        contributions: List<CardPriceOption>,
        paidOptions: List<CardPriceOption>
    ) {
        // Testing for 1 works because BigDecimal.compareTo returns only -1, 0 or 1. A null or zero
        // amount does not count as paid.
        val hasPaidOptions = paidOptions.any { it.amount?.compareTo(BigDecimal.ZERO) == 1 }
        val title = resources.getString(R.string.upgrade_offer_fee_title, newProductLabel)
        val cardModels = contributionsTransformer.toCardViewModels(contributions)

        // hasOwnedContributions is true when any contribution is of the CardPriceOption.CardOption
        // subtype.
        view.showContributionSummary(
            title = title,
            contributions = cardModels,
            hasPaidOptions = hasPaidOptions,
            hasOwnedContributions = contributions.any { it is CardPriceOption.CardOption }
        )
    }

    companion object {}
}
