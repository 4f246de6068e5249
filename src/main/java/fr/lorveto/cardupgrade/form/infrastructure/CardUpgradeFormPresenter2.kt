package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedOptionsTransformer
import fr.lorveto.cardupgrade.cotisations.ContributionsFormatter
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormOption
import fr.lorveto.cardupgrade.form.repository.OptionCategory
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeOptionsChoiceScreen

/**
 * Builds view models through the transformers and hands the result to the view. It keeps no state
 * of its own.
 */
class CardUpgradeFormPresenter2(
    val view: CardUpgradeFormView,
    val optionsTransformer: AssociatedOptionsTransformer,
    val contributionsTransformer: ContributionsFormatter
) {
    // affiche les cotisations et indique si une option carte en fait partie
    fun presentContributions(contributions: List<CardPriceOption>) {
        val items = contributionsTransformer.toCardViewModels(contributions)
        // This is true as soon as one contribution is a CardOption, however many others there are.
        val hasCardOption = contributions.any { it is CardPriceOption.CardOption }
        view.showContributions(items, hasCardOption)
    }

    // le presenter recoit
    // - la liste des options disponibles (CardUpgradeFormOption)
    // - la liste des groupes d'options du step (CardUpgradeOptionsChoiceScreen)
    // - l'option de debit actuellement selectionnee (peut etre null)
    // il delegue tout le calcul au transformer
    // puis il appelle la vue pour afficher le resultat
    fun presentOptions(
        cardUpgradeOptions: List<CardUpgradeFormOption>,
        optionsChoiceScreen: List<CardUpgradeOptionsChoiceScreen>,
        selectedDebitType: CardUpgradeFormOptionViewModel?
    ) {
        // The selected debit option is passed as a one-item list, or as an empty list when nothing
        // is selected.
        val options = optionsTransformer.buildOptions(
            OptionCategory.DEBIT,
            cardUpgradeOptions,
            optionsChoiceScreen,
            if (selectedDebitType != null) listOf(selectedDebitType) else emptyList()
        )
        // The view only learns whether a debit type is chosen, not which one.
        val optionSelected = selectedDebitType != null
        view.showOptions(options, optionSelected)
    }


    fun presentEmptyState() {
        view.showEmptyState()
    }
}
