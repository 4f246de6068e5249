/*
 * Tracks the form's secondary option choice in the shared CardUpgradeFormState and hands the
 * results to the presenter. secondaryHandler holds the chosen view model. Group 4 of
 * optionGroupsSecondary holds its priced contribution. After onOptionSelected,
 * addSelectedContribution or clearSelection, group 4 has at most one SelectOption, so summaries
 * built afterwards reflect the current choice.
 */
package fr.lorveto.cardupgrade.form.interactor

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormPresenter
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption

class CardUpgradeFormInteractor(
    val presenter: CardUpgradeFormPresenter,
    val inMemory: CardUpgradeFormState
) {
    fun showSelectedSummary() {
        // first throws when no step is selected. The label falls back to productLabel when details
        // or packageLabel are null.
        val selected = inMemory.initialisationSteps.first { it.isSelected }
        val packageLabel = selected.espritLibreDetails?.packageLabel ?: selected.productLabel

        // Only groups 3 and 4 count as fixed prices. For example, keys {1, 3, 4} give the entries
        // of 3 and then 4, in the map's order.
        val fixedPrice = inMemory.optionGroupsSecondary
            .filterKeys { it == 3 || it == 4 }
            .values.flatten()

        presenter.showContributions(packageLabel, getAllContributions(), fixedPrice)
    }

    fun getAllContributions(): List<CardPriceOption> =
        inMemory.optionGroupsSecondary.values.flatten()


    fun refreshView() {
        // Group 4 is rebuilt first so the contributions match secondaryHandler before the options
        // are shown.
        addSelectedContribution()
        presenter.showOptions(inMemory.entries, inMemory.stepBlocks, inMemory.secondaryHandler)
    }

    fun clearSelection() {
        inMemory.secondaryHandler = null
        // If there is no group 4, the safe call leaves the map unchanged.
        inMemory.optionGroupsSecondary[4]?.clear()
    }

    fun onOptionSelected(viewModel: CardUpgradeFormOptionViewModel) {
        val currentMainHandler = inMemory.primaryHandler?.id
        val mainOption = inMemory.entries.firstOrNull { it.name == currentMainHandler }

        // This is non-null only when the primary entry lists this option's id as compatible. A
        // null primaryHandler or an unknown entry gives null.
        val isSecondaryCompatible = mainOption?.compatibleOptions?.firstOrNull { it == viewModel.id }
        if (!isSecondaryCompatible.isNullOrBlank()) {

            inMemory.secondaryHandler = viewModel
            // Entries are matched by name against option ids. first throws if the compatible id
            // has no entry.
            val secondaryOption = inMemory.entries.first { it.name == isSecondaryCompatible }
            inMemory.optionGroupsSecondary[4]?.clear()
            inMemory.optionGroupsSecondary[4]?.add(
                CardPriceOption.SelectOption(viewModel.name, secondaryOption.price?.amount, secondaryOption.price?.period, false)
            )
            presenter.showOptions(inMemory.entries, inMemory.stepBlocks, viewModel)

        } else if (viewModel.id.isBlank()) {
            inMemory.secondaryHandler = viewModel
            inMemory.optionGroupsSecondary[4]?.clear()
            presenter.showOptions(inMemory.entries, inMemory.stepBlocks, viewModel)

        } else {
            // Reaching this branch needs primaryHandler to be set.
            presenter.showIncompatibleMessage(viewModel.name, inMemory.primaryHandler!!.name)
        }
    }

    fun addSelectedContribution() {
        inMemory.optionGroupsSecondary[4]?.clear()
        // Group 4 stays empty when nothing is selected or no entry is named after the selection's
        // id.
        val selected = inMemory.secondaryHandler ?: return
        val secondary = inMemory.entries.firstOrNull { it.name == selected.id } ?: return
        inMemory.optionGroupsSecondary[4]?.add(
            CardPriceOption.SelectOption(selected.name, secondary.price?.amount, secondary.price?.period, false)
        )
    }


}
