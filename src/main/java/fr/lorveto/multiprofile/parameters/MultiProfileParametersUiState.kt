package fr.lorveto.multiprofile.parameters

/**
 * UI state for multi-profile parameters page
 * Represents the different possible states of the view
 */
sealed interface MultiProfileParametersUiState {
    /**
     * Initial state when the view is first loaded
     */
    object Initial : MultiProfileParametersUiState

    /**
     * State when the user has enrolled another profile
     */
    data class OtherUserEnrolledMultiProfileParametersUiState(val accountName: String, val lastConnection: String) :
        MultiProfileParametersUiState

    /**
     * State when no secondary profile is enrolled
     */
    object NoSecondaryProfile : MultiProfileParametersUiState

    /**
     * State when deletion of the secondary profile fails
     */
    object DeleteFailed : MultiProfileParametersUiState
}
