/*
 * Closed set of states for the confirmed virtual card screen: Loading, Empty, or Confirmed with an
 * idGcc and a debit type.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure

interface VirtualCardSubscriptionConfirmedUiState {
    object Loading : VirtualCardSubscriptionConfirmedUiState
    object Empty : VirtualCardSubscriptionConfirmedUiState
    data class Confirmed(val idGcc: String, val debitType: String) : VirtualCardSubscriptionConfirmedUiState {
        /**
         * The text names the parent interface rather than Confirmed and lists both fields.
         */
        override fun toString(): String =
            "VirtualCardSubscriptionConfirmedUiState(idGcc=$idGcc, debitType=$debitType)"
    }
}
