/*
 * Runs the digital-key pop-in flows on the injected dispatcher in viewModelScope and publishes
 * their progress as PopInState. Each action sets a transient state at once, then resolves the
 * given id to a transaction id through the transaction details. Cancel ends in CancelledState
 * whatever that lookup returns. Validate reaches ValidatedState only when creation returns Pending
 * and the retrying validation succeeds, and ends in FailedState otherwise.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor
import fr.lorveto.authentication.rpim.af90.sca.interactor.OtpRetryInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.CheckResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionValidationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PopInViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val scaCancelInteractor: CancelInteractor,
    private val taTransactionInteractor: TransactionInteractor,
    private val scaValidateInteractor: OtpRetryInteractor,
    private val toastHelper: PopInSessionController
) : ViewModel() {

    /**
     * Starts at IdleState. Only this class writes it, and observers read it through stateFlow.
     */
    private val state = MutableStateFlow<PopInState>(PopInState.IdleState)
    val stateFlow: StateFlow<PopInState> = state.asStateFlow()

    fun cancelScaDigitalKey(transactionId: String) {
        state.value = PopInState.CancellingState
        viewModelScope.launch(dispatcher) {
            val taTransactionIdResult = fetchTransactionId(transactionId)
            taTransactionIdResult?.let {
                taTransactionInteractor.getTransactionByContext(it)
            }
            // The cancel call runs and CancelledState is set even when the id lookup returned
            // null.
            scaCancelInteractor.cancel()
            state.value = PopInState.CancelledState
        }
    }

    private fun fetchTransactionId(transactionId: String): String? {
        val taResult = taTransactionInteractor.getTransactionDetails(transactionId)
        // Any result that is not Success, or a null context, yields null. For example, a failed
        // lookup ends validation in FailedState.
        return (taResult as? TransactionValidationResult.Success)?.transactionWithContext?.transactionId
    }

    fun validateScaDigitalKey(transactionId: String) {
        state.value = PopInState.ValidatingState
        viewModelScope.launch(dispatcher) {
            state.value =
                fetchTransactionId(transactionId)?.let { taTransactionId ->
                    if (taTransactionInteractor.createTransaction(taTransactionId, null, null) is CheckResult.Pending) {
                        // The session is locked before ValidatedState is published, so observers
                        // see the lock already set.
                        if (scaValidateInteractor.validateWithRetries()) {
                            toastHelper.lockSession()
                            PopInState.ValidatedState
                        } else PopInState.FailedState
                    } else PopInState.FailedState
                } ?: PopInState.FailedState
        }
    }
}
