/*
 * Loads the steps response into the shared form state, then reads that state to choose the next
 * screen and report option availability.
 */
package fr.lorveto.cardupgrade.stepsdata.interactor

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataPresenter
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeStepsRepository
import fr.lorveto.cardupgrade.stepsdata.repository.CardUpgradeStepsResult

class CardUpgradeStepsDataInteractor(
    val repository: CardUpgradeStepsRepository,
    val presenter: CardUpgradeStepsDataPresenter,
    val inMemory: CardUpgradeFormState
) {
    fun routeToNextScreen() {
        // If the first enabled step has no espritLibreDetails, the flow goes straight to card
        // choice; otherwise it opens the options screen.
        val noOptionExists = inMemory.findFirstEnabledStep().espritLibreDetails == null
        if (noOptionExists) presenter.showCardChoiceScreen()
        else presenter.showOptionsScreen()
    }

    fun checkEspritLibre() {
        val currentProduct = inMemory.findFirstSelectedItem()
        // When no item is selected, this is null and availability is reported as false.
        presenter.setEspritLibreAvailable(currentProduct?.espritLibreDetails != null)
    }

    fun storeResponseAndNavigate() {
        val result = repository.load()

        // Only a Success result overwrites the three stored lists; any other result leaves the
        // earlier values in place, and navigation still happens.
        if (result is CardUpgradeStepsResult.Success) {
            inMemory.stepDataList = result.cardChoiceScreen
            inMemory.stepBlocks = result.optionsChoiceScreen
            inMemory.stepSections = result.summaryScreen
        }
        presenter.navigateToNextStep()
    }

    fun clearStepLists(currentStep: Int) {
        inMemory.optionGroupsPrimary[currentStep]?.clear()
        inMemory.optionGroupsSecondary[currentStep]?.clear()
    }
}
