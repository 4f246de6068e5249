/*
 * Exposes two state flows to the UI and fills them from the interactor, in coroutines launched in
 * viewModelScope on the injected dispatcher. The insurance flow starts at loading and becomes
 * fetched or empty after getPersonalLoanInsuranceRac runs. The notify flow starts at
 * NotifyAdvisorInitial and becomes succeeded or failed after notifyAdvisorPersonalLoanInsuranceRac
 * runs.
 */
package fr.lorveto.personalloan.rac.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.personalloan.rac.displayModel.InsuranceRacState
import fr.lorveto.personalloan.rac.displayModel.NotifyAdvisorFailed
import fr.lorveto.personalloan.rac.displayModel.NotifyAdvisorInitial
import fr.lorveto.personalloan.rac.displayModel.NotifyAdvisorSucceeded
import fr.lorveto.personalloan.rac.interactor.PersonalLoanRacInteractor
import fr.lorveto.personalloan.rac.repository.NotifyAdvisorRacRequestParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PersonalLoanRacViewModel(private val dispatcher: CoroutineDispatcher, private val interactor: PersonalLoanRacInteractor) : ViewModel() {

    private val mutableState = MutableStateFlow<InsuranceRacState>(InsuranceRacState.InsuranceRacLoading)
    val state: StateFlow<InsuranceRacState> = mutableState

    /**
     * The flow is typed as Any so it can hold the three unrelated marker objects, which means
     * collectors must compare against each one.
     */
    private val mutableNotifyResult = MutableStateFlow<Any>(NotifyAdvisorInitial)
    val notifyResult: StateFlow<Any> = mutableNotifyResult

    /**
     * Each call launches a new coroutine and returns its Job. A null from the interactor becomes
     * InsuranceRacEmpty.
     */
    fun getPersonalLoanInsuranceRac() = viewModelScope.launch(dispatcher) {
        mutableState.value = interactor.findInsuranceRac()
                ?.let { InsuranceRacState.InsuranceRacFetched(it) }
                ?: InsuranceRacState.InsuranceRacEmpty
    }

    fun notifyAdvisorPersonalLoanInsuranceRac(pretPersoRacRequestParam: NotifyAdvisorRacRequestParam) = viewModelScope.launch(dispatcher) {
        // The boolean from the interactor picks which marker object is published.
        mutableNotifyResult.value = if (interactor.notifyAdvisor(pretPersoRacRequestParam)) {
            NotifyAdvisorSucceeded
        } else {
            NotifyAdvisorFailed
        }
    }
}
