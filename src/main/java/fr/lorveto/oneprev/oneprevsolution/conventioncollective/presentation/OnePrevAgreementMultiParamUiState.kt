package fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation

/**
 * Each object is a singleton, so emitting the same state twice does not change the value of a
 * StateFlow.
 */
sealed class OnePrevAgreementMultiParamUiState {
    /**
     * Default idle state when no search has been triggered yet.
     *
     * UI should not render anything in this state except empty states.
     */
    object Idle : OnePrevAgreementMultiParamUiState()
    /**
     * State used to indicate an invalid state. When the validation steps for the searchAgreement have
     * been passed with success.
     *
     * UI should not render anything in this state except empty or error states.
     */
    object Invalid : OnePrevAgreementMultiParamUiState()
    object Valid: OnePrevAgreementMultiParamUiState()
    object Pending : OnePrevAgreementMultiParamUiState()
    object Conflict: OnePrevAgreementMultiParamUiState()
}
