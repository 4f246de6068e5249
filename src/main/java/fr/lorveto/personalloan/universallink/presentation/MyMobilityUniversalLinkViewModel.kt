/*
 * Exposes two independent state flows to the UI: one for whether a universal-link URL was
 * accepted, one for the eligibility result. Each public method sets its flow from an interactor
 * call run on the injected dispatcher inside viewModelScope, so the work is cancelled when the
 * view model is cleared. The eligibility check reads the id stored by a successful verifyUrl, so
 * verification must have finished first.
 */
package fr.lorveto.personalloan.universallink.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.personalloan.universallink.displayModel.LinkDisplayState
import fr.lorveto.personalloan.universallink.displayModel.LinkEligibilityState
import fr.lorveto.personalloan.universallink.interactor.UniversalLinkInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MyMobilityUniversalLinkViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: UniversalLinkInteractor,
) : ViewModel() {

    private val mutableDisplayState = MutableStateFlow<LinkDisplayState>(LinkDisplayState.Initial)

    val displayState: StateFlow<LinkDisplayState> = mutableDisplayState

    /**
     * Starts as Loading, so observers show progress before the first check is requested.
     */
    private val mutableEligibilityState = MutableStateFlow<LinkEligibilityState>(LinkEligibilityState.Loading)

    val eligibilityState: StateFlow<LinkEligibilityState> = mutableEligibilityState

    fun getCatalogAndCheckEligibility() {
        // Set synchronously before launching, so a repeated call shows Loading again instead of
        // the previous result while the new check runs.
        mutableEligibilityState.value = LinkEligibilityState.Loading

        viewModelScope.launch(dispatcher) {
            val isEligible = interactor.checkEligibility()

            // Maps the tri-state result: null becomes Unknown, true becomes Eligible, and false
            // becomes NotEligible.
            mutableEligibilityState.value = when (isEligible) {
                null -> LinkEligibilityState.Unknown
                true -> LinkEligibilityState.Eligible
                false -> LinkEligibilityState.NotEligible
            }
        }
    }

    fun verifyUrl(url: String) {
        viewModelScope.launch(dispatcher) {
            // Display state stays Initial until the first verification completes, then becomes
            // Valid or Invalid from the interactor's all-or-nothing check.
            mutableDisplayState.value = when (interactor.storeUrlParameters(url)) {
                true -> LinkDisplayState.Valid
                false -> LinkDisplayState.Invalid
            }
        }
    }
}
