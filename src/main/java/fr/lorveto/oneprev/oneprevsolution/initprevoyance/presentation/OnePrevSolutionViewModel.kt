/*
 * Turns the FormStep returned by SolutionStatusResolver into an EligibilityState exposed as a
 * read-only StateFlow. The state starts at Loading and changes only after getUserEligibility is
 * called. The resolver runs on the injected dispatcher inside viewModelScope, so the work is
 * cancelled when the ViewModel is cleared.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.FormStep
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.SolutionStatusResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class OnePrevSolutionViewModel(
    private val interactor: SolutionStatusResolver,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableState = MutableStateFlow<EligibilityState>(EligibilityState.Loading)
    val state: StateFlow<EligibilityState> = mutableState

    /**
     * Each call launches a new coroutine, so repeated calls can overlap and the last one to finish
     * sets the state.
     */
    fun getUserEligibility() {
        viewModelScope.launch(dispatcher) {
            val result = interactor.resolveStatus()

            // As a when expression this must cover every FormStep, giving each step exactly one
            // state; for example, IncomeStep becomes Pending.
            mutableState.value = when (result) {
                FormStep.ChildStep -> EligibilityState.Eligible
                FormStep.IncomeStep -> EligibilityState.Pending
                FormStep.SummaryStep -> EligibilityState.Unavailable
                FormStep.AddressStep -> EligibilityState.Ineligible
                FormStep.FamilyStep -> EligibilityState.Error
            }
        }
    }
}
