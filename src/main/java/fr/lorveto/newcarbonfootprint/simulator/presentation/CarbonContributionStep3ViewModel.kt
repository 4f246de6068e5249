/*
 * Holds the state for step three of the donation flow as three read-only flows. The summary flow
 * is filled at once from the interactor. The validation and keypass flows are filled later, by
 * coroutines on the injected dispatcher. Each of these two flows has a reset method that puts back
 * its starting value, so the screen can react to each result once and then clear it.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionSimulator
import fr.lorveto.newcarbonfootprint.simulator.domain.DonationValidationState
import fr.lorveto.newcarbonfootprint.simulator.presentation.KeypassState.Idle
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3Event.Back
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3Event.Cancel
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3Event.Close
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3Event.Continue
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3Event.Retry
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3UiState.EmptyStep3UiState
import fr.lorveto.newcarbonfootprint.simulator.presentation.Step3UiState.ReadyStep3UiState
import fr.lorveto.newcarbonfootprint.simulator.presentation.KeypassState.KeypassActive
import fr.lorveto.newcarbonfootprint.simulator.presentation.KeypassState.NoTransaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CarbonContributionStep3ViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: CarbonContributionSimulator,
): ViewModel() {
    /**
     * Stays EmptyStep3UiState until loadSummary is called; views observe it through summary.
     */
    private val mutableSummary = MutableStateFlow<Step3UiState>(EmptyStep3UiState)
    val summary: StateFlow<Step3UiState> = mutableSummary

    /**
     * Close is both the starting value and the value resetValidation restores.
     */
    private val mutableValidation = MutableStateFlow<Step3Event>(Close)
    val validation: StateFlow<Step3Event> = mutableValidation

    private val mutableKeypass = MutableStateFlow<KeypassState>(Idle)
    val keypass: StateFlow<KeypassState> = mutableKeypass

    /**
     * Runs on the caller's thread rather than the dispatcher, so buildDonationSummary must not
     * block.
     */
    fun loadSummary() {
        val donationSummary = interactor.buildDonationSummary()
        mutableSummary.value = ReadyStep3UiState(
            SummaryDisplayModel(
                amount = donationSummary.amount,
                equivalent = donationSummary.amountEquivalent,
                accountName = donationSummary.accountName,
                accountNumberLastDigits = donationSummary.accountNumber?.takeLast(4),
                projectName = donationSummary.projectName,
                accountLabel = donationSummary.accountLabel,
                projectID = donationSummary.projectID
            )
        )
    }

    fun initValidation() {
        // Set before the launch so observers see Retry until the validation state comes back; if
        // the method is called twice, the coroutine that finishes last sets the final value.
        mutableValidation.value = Retry
        viewModelScope.launch(dispatcher) {
            // Each of the three validation states maps to exactly one event.
            mutableValidation.value = when(interactor.getDonationValidationState()) {
                is DonationValidationState.Invalid -> Continue
                is DonationValidationState.Unvalidated -> Back
                is DonationValidationState.Validated -> Cancel
            }
        }
    }

    fun resetValidation() {
        mutableValidation.value = Close
    }

    /**
     * The keypass flow keeps its old value until the coroutine finishes; there is no loading state
     * in between.
     */
    fun onValidate() {
        viewModelScope.launch(dispatcher) {
            // Non-null status text is wrapped in KeypassActive; null gives NoTransaction.
            mutableKeypass.value = interactor.getCurrentStatusText()?.let {
                KeypassActive(it)
            } ?: NoTransaction
        }
    }

    fun resetKeypass() {
        // Idle is the starting value, so the next onValidate result shows up as a fresh change.
        mutableKeypass.value = Idle
    }
}
