/*
 * Keeps the user's associated-service picks and their prices in step inside the shared form state,
 * and asks the presenter to redraw after each change. Selections live in infrastructureHandlers,
 * while their prices live in optionGroupsSecondary under AST_OPTION_GROUP_ID, matched to entries
 * by service name. Select, deselect and rebuild all keep these two collections consistent, and
 * each redraw reads the updated state. A selection is accepted only if the primary service lists
 * it as compatible.
 */
package fr.lorveto.cardupgrade.associatedservices.interactor

import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesPresenter
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption

class AssociatedServicesInteractor(
    private val presenter: AssociatedServicesPresenter,
    private val inMemoryRepository: CardUpgradeFormState,
) {
    /**
     * Run this before a new selection pass so that no stale selections or prices stay in the
     * shared state.
     */
    fun clearSelections() {
        inMemoryRepository.infrastructureHandlers.clear()
        // Empties the associated-service prices along with the selections.
        inMemoryRepository.optionGroupsSecondary[AST_OPTION_GROUP_ID]?.clear()
    }

    fun presentSelectedAccount() {
        // first throws NoSuchElementException when no initialisation step is marked selected, so
        // one must be selected before this is called.
        val selectedAccount = inMemoryRepository.initialisationSteps.first { it.isSelected }
        // Keeps only the associated-service prices, while flattenContributions() below passes
        // every group. Example: groups {1:[A], 3:[B,C]} give contributions [B,C] and a flattened
        // list [A,B,C].
        val contributions = inMemoryRepository.optionGroupsSecondary
            .filter { it.key == AST_OPTION_GROUP_ID }
            .flatMap { it.value }
        presenter.showContributions(
            (selectedAccount.espritLibreDetails?.packageLabel ?: selectedAccount.productLabel),
            flattenContributions(),
            contributions
        )
    }

    /**
     * Merges the price lists of every option group into one list, in the map's iteration order.
     */
    fun flattenContributions(): List<CardPriceOption> {
        return inMemoryRepository.optionGroupsSecondary.flatMap { it.value }
    }

    fun refreshPresentation() {
        // Prices are rebuilt from the current selections before the redraw, so the view shows
        // totals that match them.
        rebuildSelections()

        presenter.showOptions(
            associatedServices = inMemoryRepository.entries,
            options = inMemoryRepository.stepBlocks,
            selections = inMemoryRepository.infrastructureHandlers,
            primaryServiceId = inMemoryRepository.primaryHandler?.id
        )
    }

    fun selectOption(selectedOption: CardUpgradeFormOptionViewModel) {
        // The primary service is the entry whose name equals primaryHandler's id. first throws if
        // no entry matches.
        val primaryAssociatedService =
            inMemoryRepository.entries.first { it.name == inMemoryRepository.primaryHandler?.id }
        // A null compatibleOptions list counts as incompatible, so the option is refused.
        if (primaryAssociatedService.compatibleOptions?.contains(selectedOption.id) == true) {
            inMemoryRepository.infrastructureHandlers.add(selectedOption)
            // Throws if no entry is named after the option id. By then the selection has already
            // been added.
            val matchedAssociatedService =
                inMemoryRepository.entries.first { it.name == selectedOption.id }

            // The price is recorded only if a list already exists under the group key, because of
            // ?.add.
            inMemoryRepository.optionGroupsSecondary[AST_OPTION_GROUP_ID]?.add(
                CardPriceOption.SelectOption(
                    productLabel = selectedOption.name,
                    amount = matchedAssociatedService.price?.amount,
                    period = matchedAssociatedService.price?.period,
                    isEspritLibre = false
                )
            )

            presenter.showOptions(
                associatedServices = inMemoryRepository.entries,
                options = inMemoryRepository.stepBlocks,
                selections = inMemoryRepository.infrastructureHandlers,
                primaryServiceId = inMemoryRepository.primaryHandler?.id
            )
        } else {
            // A refused option changes no state. The presenter only gets the option and the
            // primary service so it can explain the conflict.
            presenter.showOptionChangeMessage(
                selectedOption = selectedOption,
                primaryAssociatedService = primaryAssociatedService
            )
        }
    }

    /**
     * Does nothing, not even a redraw, when the option is not currently selected.
     */
    fun deselectOption(unSelectedOption: CardUpgradeFormOptionViewModel) {
        val selected =
            inMemoryRepository.infrastructureHandlers.firstOrNull { it.id == unSelectedOption.id }

        if (selected != null) {
            // Prices are removed by matching productLabel to the option name, so every price with
            // that label goes. A new list is stored, and the key is created if it was missing.
            inMemoryRepository.optionGroupsSecondary[AST_OPTION_GROUP_ID] =
                (inMemoryRepository.optionGroupsSecondary[AST_OPTION_GROUP_ID] ?: mutableListOf())
                    .filterNot { it.productLabel == selected.name }
                    .toMutableList()

            inMemoryRepository.infrastructureHandlers.remove(selected)

            presenter.showOptions(
                associatedServices = inMemoryRepository.entries,
                options = inMemoryRepository.stepBlocks,
                selections = inMemoryRepository.infrastructureHandlers,
                primaryServiceId = inMemoryRepository.primaryHandler?.id
            )
        }
    }

    /**
     * Recomputes the group's prices from scratch, one per selection, in selection order.
     */
    fun rebuildSelections() {
        inMemoryRepository.optionGroupsSecondary[AST_OPTION_GROUP_ID]?.clear()
        inMemoryRepository.infrastructureHandlers.forEach { selection ->
            val matchedAssociatedService =
                inMemoryRepository.entries.firstOrNull { it.name == selection.id }

            // A selection with no entry of the same name is skipped silently, so it has no price
            // line.
            if (matchedAssociatedService != null) {
                // Nothing is added when the group key has no list, because ?.add skips it.
                inMemoryRepository.optionGroupsSecondary[AST_OPTION_GROUP_ID]?.add(
                    CardPriceOption.SelectOption(
                        productLabel = selection.name,
                        amount = matchedAssociatedService.price?.amount,
                        period = matchedAssociatedService.price?.period,
                        isEspritLibre = false
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Key in optionGroupsSecondary under which the associated-service prices are kept.
         */
        const val AST_OPTION_GROUP_ID = 3
    }
}
