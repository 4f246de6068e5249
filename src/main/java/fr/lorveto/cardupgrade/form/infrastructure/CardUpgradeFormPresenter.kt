/*
 * Prepares the card visual options step for a FormView. Options of the VISUAL category are built
 * through AssociatedOptionsTransformer, and a "none" entry is appended last. Other VISUAL
 * documents are shown only when any exist. Incompatibility and contribution texts come from string
 * resources. No state is kept between calls.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import android.content.res.Resources
import fr.lorveto.cardupgrade.R
import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedOptionsTransformer
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormOption
import fr.lorveto.cardupgrade.form.repository.OptionCategory
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeOptionsChoiceScreen
import java.math.BigDecimal

class CardUpgradeFormPresenter(
    private val view: FormView,
    private val resources: Resources,
    private val optionsTransformer: AssociatedOptionsTransformer,
    private val contributionsTransformer: ContributionsFormatter
) {

    fun showOptions(
        cardUpgradeOptions: List<CardUpgradeFormOption>,
        optionsChoiceScreen: List<CardUpgradeOptionsChoiceScreen>,
        selectedOption: CardUpgradeFormOptionViewModel?,
    ) {
        // The current selection is passed as a one-element list, or an empty list when nothing is
        // selected.
        val options = addNoneOption(optionsTransformer.buildOptions(
            OptionCategory.VISUAL,
            cardUpgradeOptions,
            optionsChoiceScreen,
            selectedOption?.let(::listOf).orEmpty()
        ), selectedOption)
        val pdfs = optionsTransformer.buildOtherOptions(
            OptionCategory.VISUAL,
            cardUpgradeOptions,
            optionsChoiceScreen
        )

        // hasOptionSelected is false when selectedOption is null, even though the list still ends
        // with the none entry.
        view.showOptions(options, selectedOption != null)

        // showDocuments is skipped entirely when there are no other documents.
        if (pdfs.any()) {
            view.showDocuments(pdfs)
        }
    }

    // ajoute toujours l'option « aucun » en fin de liste
    private fun addNoneOption(
        options: Collection<CardUpgradeFormOptionViewModel>,
        selectedDebitType: CardUpgradeFormOptionViewModel?,
    ) = mutableListOf<CardUpgradeFormOptionViewModel>().apply {
        addAll(options)
        // The none entry is never eligible, owned or disabled. It is marked selected only when the
        // selected option's id equals this entry's id.
        val noneOption = CardUpgradeFormOptionViewModel(
            id = "",
            name = resources.getString(R.string.card_upgrade_customize_card_options_none),
            isOwned = false,
            isEligible = false,
            description = null,
            mention = null,
            price = null,
            isSelected = "" == selectedDebitType?.id,
            detail = null,
            isDisabled = false
        )
        add(noneOption)
    }

    fun showIncompatibleMessage(optionSelected: String, optionIncompatible: String) {
        val message = resources.getString(R.string.card_upgrade_incompatible_options_message, optionSelected, optionIncompatible)
        view.showIncompatibleMessage(message)
    }

    fun showContributions(
        newProductLabel: String,
        contributions: List<CardPriceOption>,
        paidOptions: List<CardPriceOption>
    ) {
        view.showContributions(
            title = resources.getString(R.string.card_upgrade_contributions_title, newProductLabel),
            contributions = contributionsTransformer.toCardViewModels(contributions),
            hasPaidOption = paidOptions.any { (it.amount ?: BigDecimal.ZERO) > BigDecimal.ZERO },
            hasCardOption = contributions.any { it is CardPriceOption.CardOption }
        )
    }

    companion object {}
}
