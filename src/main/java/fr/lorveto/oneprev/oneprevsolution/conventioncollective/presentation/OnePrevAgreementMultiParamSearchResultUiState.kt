package fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch

/**
 * Exactly one of these is exposed at a time; only the not empty case carries data.
 */
sealed class OnePrevAgreementMultiParamSearchResultUiState {
    /**
     * State used to indicate an successful search request which decoded content returned an array with one or more item.
     * @see OnePrevAgreementSearchNotEmptyUiState
     *
     * UI should render content according to [isLoadMore] flag for layout specificities.
     */
    data class OnePrevAgreementSearchNotEmptyUiState(val data: List<ConventionSearch>, val isLoadMore: Boolean): OnePrevAgreementMultiParamSearchResultUiState()

    /**
     * State used when a search request returned an empty array or empty object.
     *
     * For this state  UI must display a default message.
     */
    object Empty: OnePrevAgreementMultiParamSearchResultUiState()
    /**
     * State used to indicate an error during the request.
     *
     * UI should display a specific message.
     */
    object Error: OnePrevAgreementMultiParamSearchResultUiState()
    /**
     * Default idle state when a search has been triggered.
     *
     * UI should display a loader in this state.
     */
    object Loading: OnePrevAgreementMultiParamSearchResultUiState()
}
