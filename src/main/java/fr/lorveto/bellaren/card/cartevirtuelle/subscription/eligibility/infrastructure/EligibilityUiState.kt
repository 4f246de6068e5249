/*
 * Lists every state the virtual card eligibility screen can show: the objects carry no data, while
 * the eligible state holds a ready display model and the ineligible state holds a code and a
 * message.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure

sealed class EligibilityUiState {
    object NotStartedUiState : EligibilityUiState()

    object LoadingUiState : EligibilityUiState()

    data class EligibleUiState(
        val displayModel: VirtualCardEligibleDisplayModel,
    ) : EligibilityUiState()

    data class IneligibleUiState(
        val code: String,
        val message: String,
    ) : EligibilityUiState()

    object BlockedUiState : EligibilityUiState()

    object UnavailableUiState : EligibilityUiState()

    object SavingUiState : EligibilityUiState()

    object ClosedUiState : EligibilityUiState()
}
