/*
 * Stores an accepted or rejected payment result. On request, it turns that result into a UI event,
 * which the screen clears after handling it.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PaymentStatusViewModel : ViewModel() {

    private val paymentStatusState = MutableStateFlow<PaymentProcessState>(PaymentProcessState.Idle)

    val paymentStatus: StateFlow<PaymentProcessState> = paymentStatusState

    fun setPaymentResult(accepted: Boolean) {
        paymentStatusState.value =
            if (accepted) PaymentProcessState.Accepted else PaymentProcessState.Rejected
    }

    private val paymentEventState = MutableStateFlow<PaymentEvent>(PaymentEvent.NoEvent)

    val paymentEvents: StateFlow<PaymentEvent> = paymentEventState

    fun emitPaymentEvents() {
        // While the status is Idle nothing is emitted, so calling this before setPaymentResult
        // leaves the current event unchanged.
        when (paymentStatus.value) {
            PaymentProcessState.Accepted -> {
                paymentEventState.value = PaymentEvent.ShowConfirmation

                paymentEventState.value = PaymentEvent.NavigateToSynthesis
            }

            PaymentProcessState.Rejected -> paymentEventState.value = PaymentEvent.ShowError

            PaymentProcessState.Idle -> {}
        }
    }

    /**
     * A StateFlow ignores a write equal to its current value. Resetting to NoEvent here lets the
     * same event be delivered again later.
     */
    fun clearPaymentEvent() {
        paymentEventState.value = PaymentEvent.NoEvent
    }
}
