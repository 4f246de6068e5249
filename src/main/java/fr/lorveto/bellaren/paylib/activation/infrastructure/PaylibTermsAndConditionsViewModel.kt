/*
 * Drives the terms-and-conditions step as one observable PaylibAction, starting at Dismiss. Each
 * of the three operations launches on the injected dispatcher. It publishes Retry while it waits
 * on an interactor, then replaces it with the outcome, using Confirm when the interactor returns
 * nothing or no match. reset goes back to Dismiss at once. A StateFlow keeps only its latest
 * value, so a slow collector may see only the final outcome and never the Retry.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibAction.AskAuthFactor
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibAction.CguFetched
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibAction.Confirm
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibAction.Dismiss
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibAction.Refresh
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibAction.Retry
import fr.lorveto.bellaren.paylib.activation.interactor.ActivationDataInteractor
import fr.lorveto.bellaren.paylib.activation.interactor.SupportAccountInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PaylibTermsAndConditionsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val walletCreationInteractor: SupportAccountInteractor,
    private val interactor: ActivationDataInteractor,
) : ViewModel() {
    /**
     * Holds the last published action; only this class writes it, and collectors read it through
     * uiStateFlow.
     */
    private val _uiState = MutableStateFlow<PaylibAction>(Dismiss)
    val uiStateFlow: StateFlow<PaylibAction> = _uiState

    fun acceptTermsAndConditions() {
        viewModelScope.launch(dispatcher) {
            _uiState.value = Retry
            val supportAccount = walletCreationInteractor.getSupportAccountNumber()
            // A non-null support account number becomes the AskAuthFactor transaction id, and the
            // keypass flag is queried only in that branch.
            _uiState.value =
                if (supportAccount != null) AskAuthFactor(
                    transactionId = supportAccount,
                    keyPassRewriteEnabled = walletCreationInteractor.isNewKeypassEnabled(),
                ) else Confirm
        }
    }

    fun createWallet() {
        viewModelScope.launch(dispatcher) {
            _uiState.value = Retry
            _uiState.value =
                if (walletCreationInteractor.matchesSupportAccount()) Refresh else Confirm
        }
    }

    fun load() {
        viewModelScope.launch(dispatcher) {
            _uiState.value = Retry
            // Non-null activation data is wrapped in CguFetched, and null falls back to Confirm.
            _uiState.value = interactor.findActivationData()?.let(::CguFetched) ?: Confirm
        }
    }

    fun reset() {
        _uiState.value = Dismiss
    }
}
