/*
 * Drives the account-selection step of the carbon contribution simulator: it loads the user's
 * accounts, loads the detail for the chosen one, saves it and then starts the donation setup. Each
 * public method sets its state flow synchronously, then launches a coroutine on the injected
 * dispatcher and writes the outcome into that same flow. The accounts, donation and detail flows
 * are independent. loadRibDetail chains into initDonation, so choosing an account updates both the
 * detail and donation states. The reset methods put a flow back to its initial value so the next
 * result can be observed again.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.newcarbonfootprint.simulator.domain.CarbonContributionSimulator
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.sharerib.detail.domain.RibDetailInteractor
import fr.lorveto.sharerib.domain.RibListUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class CarbonContributionSimulatorStep2ViewModel(
    private val ribInteractor: RibListUseCase,
    private val ribDetailInteractor: RibDetailInteractor,
    private val carbonContributionInteractor: CarbonContributionSimulator,
    val accountNumberFormatter: MaskedNumberFormatter,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val accountsStateMutable = MutableStateFlow<Step2UiState>(Step2UiState.Loading)
    val accountsState = accountsStateMutable

    private val donationStateMutable = MutableStateFlow<Step1UiAction>(Step1UiAction.Continue)
    val donationState = donationStateMutable

    private val ribDetailStateMutable = MutableStateFlow<StepStatus>(StepStatus.Loading)
    val ribDetailState: StateFlow<StepStatus> = ribDetailStateMutable

    fun getAccounts() {
        accountsStateMutable.value = Step2UiState.Loading

        viewModelScope.launch(dispatcher) {
            // orEmpty turns a null result into an empty list, so both null and no accounts end in
            // Empty.
            val result = ribInteractor.execute().orEmpty().let { rib ->
                if (rib.isNotEmpty()) {
                    // Each account shows its formatted number, while cryptedIban carries the
                    // crypted IBAN that is later passed to loadRibDetail.
                    val ribDisplayModelList = rib.map { currentRib ->
                        RibDisplayModel(
                            label = currentRib.label,
                            accountNumberLastDigits = accountNumberFormatter.formatFull(currentRib.accountNumber),
                            cryptedIban = currentRib.cryptedIban
                        )
                    }
                    Step2UiState.FilledCarbonContributionSimulatorStep2UiState(
                        CarbonContributionSimulatorStep2DisplayModel(ribDisplayModelList)
                    )
                } else {
                    Step2UiState.Empty
                }
            }

            // Observers see Loading and then a single final value, because the state is written
            // only once, after the whole list has been mapped.
            accountsStateMutable.value = result
        }
    }

    fun initDonation() {
        // The interactor's boolean decides the final value: true gives Dismiss and false gives
        // Reset, replacing Back once the call returns.
        donationStateMutable.value = Step1UiAction.Back

        viewModelScope.launch(dispatcher) {
            val result = carbonContributionInteractor.importDonationInit().let { success ->
                if (success) {
                    Step1UiAction.Dismiss
                } else {
                    Step1UiAction.Reset
                }
            }
            donationStateMutable.value = result
        }
    }

    fun loadRibDetail(cryptedIban: String) {
        ribDetailStateMutable.value = StepStatus.Ready

        viewModelScope.launch(dispatcher) {
            // A null detail only sets Empty. A non-null detail is saved before initDonation runs,
            // and initDonation launches its own coroutine rather than waiting inline.
            ribDetailInteractor.findRibDetail(cryptedIban)?.let {
                val result = StepStatus.Failed
                ribDetailStateMutable.value = result
                carbonContributionInteractor.saveRib(it)
                initDonation()
            } ?: run {
                ribDetailStateMutable.value = StepStatus.Empty
            }
        }
    }

    /**
     * Restores the initial Loading value, so a later detail result differs from the current state
     * and observers see it again.
     */
    fun resetRibDetailState() {
        ribDetailStateMutable.value = StepStatus.Loading
    }

    /**
     * Restores the initial Continue value, so a later donation result is a new emission.
     */
    fun resetDonationState() {
        donationStateMutable.value = Step1UiAction.Continue
    }

}
