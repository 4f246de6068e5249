/*
 * Lists the contact advisor dialog states: hidden, shown with a message, or no dialog when the
 * common view model finds no payment reference.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

sealed interface LifeInsurancePaymentCommonUiState {

    /**
     * Hidden state
     */
    object HiddenState : LifeInsurancePaymentCommonUiState

    /**
     * Contact Advisor state
     */
    data class ShowLifeInsurancePaymentContactAdvisorDialogUiState(val dialogMessage: String) : LifeInsurancePaymentCommonUiState

    /**
     * No contact advisor state
     */
    object NoContactAdvisorDialogState : LifeInsurancePaymentCommonUiState
}
