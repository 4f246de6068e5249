/*
 * Exposes a contract's eligibility as view state. loadEligibility runs the interactor on the
 * injected dispatcher and maps its domain status to a view state, which the screen collects from
 * state.
 */
package fr.lorveto.pin_digitized.eligibility.presentation

import androidx.lifecycle.viewModelScope
import fr.lorveto.pin_digitized.eligibility.domain.EligibilityInteractor
import fr.lorveto.pin_digitized.eligibility.domain.models.EligibilityStatus
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DigitizedPinEligibilityViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: EligibilityInteractor,
    analytics: AnalyticsTracker2
) : AnalyticsViewModel(analytics) {

    /**
     * Starts at ViewStateInitial, which no domain status maps to, so it means no load has finished
     * yet.
     */
    private val mutableState: MutableStateFlow<EligibilityViewState> =
        MutableStateFlow(EligibilityViewState.ViewStateInitial)

    val state: StateFlow<EligibilityViewState> = mutableState

    /**
     * Exhaustive over the sealed status type, so a new status fails to compile until it is mapped
     * here.
     */
    private fun mapToViewState(status: EligibilityStatus): EligibilityViewState {
        return when (status) {
            EligibilityStatus.EligibilityLoading -> EligibilityViewState.ViewStateLoading
            EligibilityStatus.EligibilityEligible -> EligibilityViewState.ViewStateEligible
            EligibilityStatus.EligibilityIneligible -> EligibilityViewState.ViewStateIneligible
            EligibilityStatus.EligibilityFailure -> EligibilityViewState.ViewStateFailure
            EligibilityStatus.EligibilityUnavailable -> EligibilityViewState.ViewStateUnavailable
        }
    }

    /**
     * Invokes the interactor to get Digitized PIN eligibility status
     */
    fun loadEligibility(contractId: String) {
        // Nothing sets ViewStateLoading before the call. Each call starts a new coroutine, and
        // concurrent calls overwrite state in the order they finish.
        viewModelScope.launch(dispatcher) {
            mutableState.value = mapToViewState(interactor.checkEligibility(contractId))
        }
    }

}
