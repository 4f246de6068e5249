/*
 * Drives the virtual card eligibility screen through one StateFlow of EligibilityUiState that the
 * screen observes. Each of its two actions sets Loading at once. It then calls the interactor in
 * viewModelScope on the injected dispatcher and replaces the state with the mapped result. Results
 * that carry eligibility data go through the transformer, so a subscription answer asking for
 * another account leads back to the eligible screen. A new call does not cancel an earlier one, so
 * if calls overlap, whichever finishes last sets the final state.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.CardSubscriptionInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.EligibilityResult
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.SubscriptionResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VirtualCardSubscriptionEligibilityViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: CardSubscriptionInteractor,
    private val virtualCardEligibleTransformer: VirtualCardEligibleTransformer,
) : ViewModel() {
    /**
     * Starts in LoadingUiState, so the screen shows loading until a caller runs loadAccounts and
     * its coroutine completes.
     */
    private val mutableUiState = MutableStateFlow<EligibilityUiState>(EligibilityUiState.LoadingUiState)
    /**
     * Exposed as a read-only StateFlow, so only this class can change the state.
     */
    val uiState: StateFlow<EligibilityUiState> = mutableUiState

    fun loadAccounts() {
        // Set before launching, so loading shows even while the coroutine waits for the
        // dispatcher.
        mutableUiState.value = EligibilityUiState.LoadingUiState
        viewModelScope.launch(dispatcher) {
            val result =
                when (val eligibility = interactor.checkEligibility()) {
                    is EligibilityResult.Eligible -> {
                        EligibilityUiState.EligibleUiState(
                            displayModel = virtualCardEligibleTransformer.buildDisplayModel(eligibility.data),
                        )
                    }
                    is EligibilityResult.Ineligible -> {
                        EligibilityUiState.IneligibleUiState(
                            code = eligibility.code,
                            message = eligibility.message,
                        )
                    }
                    // The mapping is not one to one by name: Loading gives ClosedUiState, Empty
                    // gives BlockedUiState and Disabled gives NotStartedUiState.
                    EligibilityResult.Loading -> EligibilityUiState.ClosedUiState
                    EligibilityResult.Empty -> EligibilityUiState.BlockedUiState
                    EligibilityResult.Disabled -> EligibilityUiState.NotStartedUiState
                    EligibilityResult.Unknown -> EligibilityUiState.UnavailableUiState
                }
            // A MutableStateFlow value may be set from any thread, so the dispatcher does not need
            // to be the main one.
            mutableUiState.value = result
        }
    }

    fun saveVirtualCard(
        accountId: String,
        debitType: DebitType,
    ) {
        mutableUiState.value = EligibilityUiState.LoadingUiState
        viewModelScope.launch(dispatcher) {
            // TryOtherAccount rebuilds the whole eligible model from the returned data, so the
            // preselected account and type are set again by the transformer's rules.
            val result =
                when (
                    val subscription =
                        interactor.saveVirtualCard(
                            accountId = accountId,
                            debitType = debitType.toValue(),
                        )
                ) {
                    is SubscriptionResult.Success -> EligibilityUiState.SavingUiState
                    is SubscriptionResult.TryOtherAccount ->
                        EligibilityUiState.EligibleUiState(
                            displayModel = virtualCardEligibleTransformer.buildDisplayModel(subscription.data),
                        )
                    is SubscriptionResult.Ineligible ->
                        EligibilityUiState.IneligibleUiState(
                            code = subscription.code,
                            message = subscription.message,
                        )
                    // Idle is mapped to the same ClosedUiState as an eligibility Loading result.
                    SubscriptionResult.Idle -> EligibilityUiState.ClosedUiState
                }
            mutableUiState.value = result
        }
    }

    /**
     * Maps DEBIT to "debit" and every other value to "credit".
     */
    private fun DebitType.toValue() = when (this) {
        DebitType.DEBIT -> "debit"
        else -> "credit"
    }
}
