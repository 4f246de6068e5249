/*
 * Runs the card-upgrade form by reading and writing a shared CardUpgradeFormState, fetching the
 * form from the repository and handing the results to the presenter. submit needs reference,
 * subtitle and code already set in that state. On success it stores the returned options, presents
 * them with the current selection, and stores one price option under group key 0. showAll later
 * flattens those groups for the presenter, selectDebitType re-presents the stored options with a
 * new selection, and reset clears the selection and group 0.
 */
package fr.lorveto.cardupgrade.form.interactor

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormPresenter2
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormRepository
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormRequest
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormResult
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.interactor.CardPriceOption
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.util.hasNullElement

class CardUpgradeInteractor(
    private val presenter: CardUpgradeFormPresenter2,
    private val repository: CardUpgradeFormRepository,
    private val inMemory: CardUpgradeFormState,
) {

    /**
     * Only group 0 is emptied; any other keys in optionGroupsSecondary keep their options and
     * still show up in showAll. If group 0 was never created, the safe call does nothing.
     */
    fun reset() {
        inMemory.primaryHandler = null
        inMemory.optionGroupsSecondary[0]?.clear()
    }

    fun showAll() {
        presenter.presentContributions(collectItems())
    }

    /**
     * Concatenates every group's list in the map's iteration order. For example, after one
     * successful submit, group 0 holds one option, so the result has one item.
     */
    private fun collectItems(): List<CardPriceOption> {
        return inMemory
            .optionGroupsSecondary
            .flatMap { it.value }
    }


    fun submit() {
        // If any of the three fields is missing, the empty state is shown and the repository is
        // never called.
        if (listOf(inMemory.reference, inMemory.subtitle, inMemory.code).hasNullElement()) {
            presenter.presentEmptyState()
        } else {
            val request = CardUpgradeFormRequest(
                inMemory.reference!!,
                inMemory.subtitle!!,
                inMemory.code!!
            )
            when (val result = repository.fetchForm(request)) {
                is CardUpgradeFormResult.Success -> {
                    // Entries are saved so that selectDebitType can later re-present the same
                    // options without fetching again.
                    inMemory.entries = result.options
                    presenter.presentOptions(
                        result.options,
                        inMemory.stepBlocks,
                        inMemory.primaryHandler
                    )

                    storeResult(result)
                }
                is CardUpgradeFormResult.Failure -> {
                    presenter.presentEmptyState()
                }
            }.exhaustive
        }
    }

    /**
     * Before a successful submit, entries holds whatever the state started with, and that is what
     * gets presented.
     */
    fun selectDebitType(newSelectedDebitType: CardUpgradeFormOptionViewModel) {
        inMemory.primaryHandler = newSelectedDebitType

        presenter.presentOptions(
            inMemory.entries,
            inMemory.stepBlocks,
            newSelectedDebitType
        )
    }

    private fun storeResult(result: CardUpgradeFormResult.Success) {
        // getOrPut creates group 0 on first use, and clear keeps exactly one option there after
        // each success.
        inMemory.optionGroupsSecondary.getOrPut(0) { mutableListOf() }.clear()

        // A non-null new package label produces a FormulaOption with that label. Otherwise a
        // CardOption uses the new card's label. Both take the amount and period from the new
        // card's price.
        if (result.espritLibre?.newPackageLabel != null)
            inMemory.optionGroupsSecondary[0]?.add(
                CardPriceOption.FormulaOption(
                    productLabel = result.espritLibre!!.newPackageLabel!!,
                    amount = result.newCard.cardPrice.amount,
                    period = result.newCard.cardPrice.period,
                    isEspritLibre = true
                )
            )
        else
            inMemory.optionGroupsSecondary[0]?.add(
                CardPriceOption.CardOption(
                    productLabel = result.newCard.productLabel,
                    amount = result.newCard.cardPrice.amount,
                    period = result.newCard.cardPrice.period,
                    isEspritLibre = false
                )
            )
    }


    companion object {}
}
