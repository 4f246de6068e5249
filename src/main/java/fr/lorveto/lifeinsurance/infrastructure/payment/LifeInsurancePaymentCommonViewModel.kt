package fr.lorveto.lifeinsurance.infrastructure.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.interactor.payment.PaymentInfosInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel shared by the payment screens to show the contact advisor dialog.
 */
class LifeInsurancePaymentCommonViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: PaymentInfosInteractor,
) : ViewModel() {

    /**
     * Starts hidden so no dialog shows before the user asks for an advisor.
     */
    private val mutableUiState = MutableStateFlow<LifeInsurancePaymentCommonUiState>(LifeInsurancePaymentCommonUiState.HiddenState)
    val uiState: StateFlow<LifeInsurancePaymentCommonUiState> = mutableUiState

    fun onContactAdvisorClicked() {
        // The interactor call runs on the injected dispatcher, and the state is replaced only once
        // it returns.
        viewModelScope.launch(dispatcher) {
            val message = interactor.loadPaymentReference()
            // A null message from the interactor means no advisor dialog can be shown, which is a
            // distinct state from hidden.
            mutableUiState.value = if (message != null)
                LifeInsurancePaymentCommonUiState.ShowLifeInsurancePaymentContactAdvisorDialogUiState(message)
            else
                LifeInsurancePaymentCommonUiState.NoContactAdvisorDialogState
        }
    }

    fun onDialogDismissed() {
        // Dismissal also goes through the dispatcher, so it is ordered after any contact request
        // launched on it.
        viewModelScope.launch(dispatcher) {
            mutableUiState.value = LifeInsurancePaymentCommonUiState.HiddenState
        }
    }
}
