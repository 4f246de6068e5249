/*
 * Loads a payment reference on demand and publishes the resulting dialog state through a StateFlow
 * that starts hidden. A click launches the load and stores its job. A dismissal cancels and joins
 * that stored job before hiding, so the two calls share the job field.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.interactor.payment.PaymentInfosInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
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

    private val mutableUiState = MutableStateFlow<LifeInsurancePaymentCommonUiState>(LifeInsurancePaymentCommonUiState.HiddenState)
    val uiState: StateFlow<LifeInsurancePaymentCommonUiState> = mutableUiState

    /**
     * Holds the last launched load; each click replaces it, and dismissal reads it.
     */
    private var contactJob: Job? = null

    fun onContactAdvisorClicked() {
        contactJob = viewModelScope.launch(dispatcher) {
            val message = interactor.loadPaymentReference()
            // A null reference gives the no-dialog state rather than a dialog with an empty
            // message.
            mutableUiState.value = if (message != null)
                LifeInsurancePaymentCommonUiState.ShowLifeInsurancePaymentContactAdvisorDialogUiState(message)
            else
                LifeInsurancePaymentCommonUiState.NoContactAdvisorDialogState
        }
    }

    fun onDialogDismissed() {
        // Dismissal cancels any pending contact request and waits for it to end before hiding
        // the dialog.
        val pending = contactJob
        viewModelScope.launch(dispatcher) {
            // Joining first means a load that finishes late cannot overwrite the hidden state set
            // just below.
            pending?.cancelAndJoin()
            mutableUiState.value = LifeInsurancePaymentCommonUiState.HiddenState
        }
    }
}
