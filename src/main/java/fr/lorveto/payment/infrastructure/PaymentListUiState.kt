/*
 * Payment list state: Idle before loading, then the built entry display models.
 */
package fr.lorveto.payment.infrastructure

sealed interface PaymentListUiState {

    object Idle : PaymentListUiState

    data class PaymentListUIState(
        val entries: List<PaymentEntryDisplayModel>
    ) : PaymentListUiState
}
