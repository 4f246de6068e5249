/*
 * Holds the first-step input of the simulator: the amount text, the selected unit, a quantity
 * converted from that amount, and a canProceed flag. onAmountChanged filters the text, asks the
 * interactor to convert it for the current unit, and then recomputes canProceed. A unit change
 * swaps the stored amount and quantity. loadStep1 fetches the carbon coefficient on the injected
 * dispatcher and builds the step display, using whichever unit is selected at that moment.
 * saveProject hands name and id to the interactor synchronously.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionSimulator
import fr.lorveto.newcarbonfootprint.simulator.domain.ContributionAmountUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CarbonContributionSimulatorViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: CarbonContributionSimulator
) : ViewModel() {

    private var contributionTypeStateMutable = MutableStateFlow<ContributionAmountUnit>(ContributionAmountUnit.Euro)
    val contributionType = contributionTypeStateMutable

    private val step1StateMutable = MutableStateFlow<Step1UiState>(Step1UiState.Loading)
    val step1State = step1StateMutable

    private val quantityMutable = MutableStateFlow<Int>(0)
    val quantity = quantityMutable

    private var canProceedMutable = MutableStateFlow(false)
    val canProceed = canProceedMutable

    private var amountMutable = MutableStateFlow("")
    val amount = amountMutable

    /**
     * canProceed is true only when the value matching the selected unit is positive.
     * It stays false while no amount is entered.
     */
    fun updateCanProceed() {
        if (amountMutable.value != "") {
            // parseInt would throw on non-numeric text. Here amount comes only from
            // onAmountChanged, which lets through blank or Int text, or from an Int's toString.
            // For example, Euro with "25" gives true and "0" gives false.
            val correctEurValue = contributionTypeStateMutable.value is ContributionAmountUnit.Euro && (Integer.parseInt(amountMutable.value) > 0)
            // In Kilogram mode the converted quantity is checked, not the typed text, so "5"
            // passes only if the conversion result is above 0.
            val correctQuantityValue = contributionTypeStateMutable.value is ContributionAmountUnit.Kilogram && quantity.value > 0
            canProceedMutable.value = correctEurValue || correctQuantityValue
        } else canProceedMutable.value = false
    }

    fun loadStep1() {
        step1StateMutable.value = Step1UiState.Loading

        viewModelScope.launch(dispatcher) {
            // A null coefficient gives Empty. Otherwise carbonToEuro is shown as plain text,
            // paired with the unit that is selected when the coroutine runs.
            step1StateMutable.value = interactor.getCarbonCoefficient()?.let {
                Step1UiState.FilledCarbonContributionSimulatorStep1UiState(
                    CarbonContributionSimulatorStep1DisplayModel(
                        contributionAmountUnit = contributionType.value,
                        contributionExplainerAmountText = it.carbonToEuro.toString()
                    )
                )
            } ?: Step1UiState.Empty
        }
    }

    /**
     * Stores the entered amount when it is blank or a valid Int, and converts it for the selected
     * contribution unit.
     */
    fun onAmountChanged(amount: String) {
        val parsedAmount = amount.toIntOrNull()
        // Text such as "12a" returns early and leaves amount, quantity and canProceed untouched.
        // Blank text is stored, but quantity keeps its last value.
        if (amount.isNotBlank() && parsedAmount == null) return
        amountMutable.value = amount
        if (parsedAmount != null) quantity.value = interactor.convertAmount(parsedAmount, contributionType.value)
        updateCanProceed()
    }

    /**
     * Switches the contribution unit and swaps the entered amount with the converted quantity.
     */
    fun onContributionTypeChanged(checkedId: Int) {
        // Only id 0 means Euro; every other id, including negatives, selects Kilogram.
        contributionType.value = when(checkedId){
            0 -> ContributionAmountUnit.Euro
            else -> ContributionAmountUnit.Kilogram
        }
        if (amountMutable.value.isNotBlank()) {
            // Inside with, this is the old quantity, captured before it is overwritten. For
            // example, amount "50" with quantity 10 becomes quantity 50 and amount "10".
            with(quantityMutable.value){
                quantityMutable.value = Integer.parseInt(amountMutable.value)
                amountMutable.value = this.toString()
            }
        }
    }

    /**
     * Resets the contribution unit to euro when another toggle position is selected.
     */
    fun resetContributionType(checkedId: Int) {
        // Id 0 does nothing. Any other id forces Euro and then runs the same swap as a normal
        // toggle to position 0.
        if (checkedId != 0) {
            contributionTypeStateMutable.value = ContributionAmountUnit.Euro
            onContributionTypeChanged(0)
        }
    }

    fun saveProject(
        projectName: String,
        projectId : String,
    ){
        interactor.saveProject(projectName, projectId)
    }

    companion object {}
}
