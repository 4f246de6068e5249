package fr.lorveto.lifeinsurance.infrastructure.payment

/**
 * Contract card states; loading is the initial value until a lookup finishes.
 */
sealed interface LifeInsurancePaymentContractUiState {

    /**
     * Loading contract state
     */
    object LoadingContractState : LifeInsurancePaymentContractUiState

    /**
     * Contract not found state
     */
    object ContractNotFoundState : LifeInsurancePaymentContractUiState

    /**
     * Loaded contract state
     */
    data class DataLifeInsurancePaymentContractUiState(val displayModel: BeyondBankingElementDisplayModel) : LifeInsurancePaymentContractUiState
}
