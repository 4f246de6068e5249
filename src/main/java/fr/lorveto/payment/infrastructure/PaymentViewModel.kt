/*
 * Holds payment screen state as four read-only state flows, each backed by a private mutable flow
 * that only this class writes. Each internal method launches a coroutine on the injected
 * dispatcher, queries the interactor or version checker, and publishes a single result for the UI
 * to observe. The same tri-state phone-number query drives both the redirection event and Paylib
 * access. reset returns three flows to their starting values but leaves the payment list as it is.
 */
package fr.lorveto.payment.infrastructure

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PaymentViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val lyfPayPackageUrl: String,
    private val interactor: PaymentEntryProvider,
    private val builder: PaymentEntryDisplayModelBuilder,
    private val lyfPayVersionChecker: LyfPayVersionChecker
) : ViewModel() {

    /**
     * Provide the list of entries to display.
     */
    private val _paymentListUiState: MutableStateFlow<PaymentListUiState> =
        MutableStateFlow(PaymentListUiState.Idle)
    /**
     * Starts Idle until loadPaymentEntries publishes a list, and reset does not clear it.
     */
    val paymentListUiState: StateFlow<PaymentListUiState> = _paymentListUiState

    /**
     * Provide the access status for Paylib.
     */
    private val _paylibAccessState: MutableStateFlow<PaylibAccessState> =
        MutableStateFlow<PaylibAccessState>(PaylibAccessState.Checking)
    val paylibAccessState: StateFlow<PaylibAccessState> = _paylibAccessState

    /**
     * Provide the detected state of lyf pay app for Paylib.
     */
    private val _lyfPayAppState: MutableStateFlow<LyfPayAppState> =
        MutableStateFlow<LyfPayAppState>(LyfPayAppState.Checking)
    val lyfPayAppState: StateFlow<LyfPayAppState> = _lyfPayAppState

    /**
     * Provide the redirection action state to perform
     */
    private val _actionEvents: MutableStateFlow<PaymentActionEvent> =
        MutableStateFlow<PaymentActionEvent>(PaymentActionEvent.Dismiss)
    /**
     * Starts at Dismiss, so no redirection is pending until checkKeyPassRedirection publishes one.
     */
    val actionEvents: StateFlow<PaymentActionEvent> = _actionEvents

    /**
     * Lets a new check round begin from Checking and Dismiss, so observers see the pending states
     * again before fresh results arrive.
     */
    internal fun reset() {
        _lyfPayAppState.value = LyfPayAppState.Checking
        _paylibAccessState.value = PaylibAccessState.Checking
        _actionEvents.value = PaymentActionEvent.Dismiss
    }

    /**
     * The answer from isPhoneNumberUpdated maps true to Confirm, false to Retry, and null to
     * Cancel.
     */
    internal fun checkKeyPassRedirection() {
        viewModelScope.launch(dispatcher) {
            _actionEvents.value = when (interactor.isPhoneNumberUpdated()) {
                true -> PaymentActionEvent.Confirm
                false -> PaymentActionEvent.Retry
                null -> PaymentActionEvent.Cancel
            }
        }
    }

    /**
     * Queries the interactor again rather than reusing the redirection result, then maps true to
     * Granted, false to Denied, and null to Unavailable.
     */
    internal fun checkPaylibAccess() {
        viewModelScope.launch(dispatcher) {
            _paylibAccessState.value = when (interactor.isPhoneNumberUpdated()) {
                true -> PaylibAccessState.Granted
                false -> PaylibAccessState.Denied
                null -> PaylibAccessState.Unavailable
            }
        }
    }

    internal fun detectLyfPay() {
        viewModelScope.launch(dispatcher) {
            // Try to get installed lyf pay app
            try {
                // A NameNotFoundException thrown anywhere in this block yields Unavailable, and
                // other exceptions are not caught here.
                if (lyfPayVersionChecker.isMinimalVersionReached()) {
                    _lyfPayAppState.value = LyfPayAppState.Installed(lyfPayPackageUrl)
                } else interactor.getLyfPayDownloadUrl()?.let {
                    _lyfPayAppState.value = LyfPayAppState.ToUpdate(it)
                } ?: run {
                    _lyfPayAppState.value = LyfPayAppState.Unknown
                }

            } catch (e: PackageManager.NameNotFoundException) {
                // Lyf Pay is not installed
                _lyfPayAppState.value = LyfPayAppState.Unavailable
            }
        }
    }

    internal fun loadPaymentEntries() {
        viewModelScope.launch(dispatcher) {
            // The builder converts each entry in order, so the displayed list matches the
            // interactor's order and size, and an empty result publishes an empty list.
            val paymentEntryDisplayModels = interactor.getAvailableEntries().map(builder::buildDisplayModel)
            _paymentListUiState.value = PaymentListUiState.PaymentListUIState(paymentEntryDisplayModels)
        }
    }
}
