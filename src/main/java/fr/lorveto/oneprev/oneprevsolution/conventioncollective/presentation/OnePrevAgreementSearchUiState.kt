package fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch

/**
 * Idle is the only state set without running a request.
 */
sealed class OnePrevAgreementSearchUiState {
    /**
     * State used to indicate an successful search request which decoded content returned an array with one or more item.
     */
    data class NotEmptyUiState(val data: List<ConventionSearch>): OnePrevAgreementSearchUiState()
    /**
     * State used when a search request returned an empty array or empty object.
     *
     * For this state  UI must display a default message.
     */
    object Empty: OnePrevAgreementSearchUiState()
    /**
     * State used to indicate an error during the request.
     *
     * UI should display a specific message.
     */
    object Error: OnePrevAgreementSearchUiState()
    /**
     * Default idle state when no search has been triggered.
     */
    object Idle: OnePrevAgreementSearchUiState()

    /**
     * State used while a search request is running.
     *
     * UI should display a loader in this state.
     */
    object Loading: OnePrevAgreementSearchUiState()
}
