/*
 * Runs a free-text collective agreement search and publishes each stage in one StateFlow that
 * starts Idle. Each call launches a new coroutine on the injected dispatcher, and earlier ones are
 * not cancelled, so overlapping calls can finish in any order and the last one to finish sets the
 * state.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearchResult
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearchUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * [OnePrevAgreementSearchViewModel] searches collective agreements from a term and exposes the result as [state].
 */
class OnePrevAgreementSearchViewModel(private val searchInteractor: ConventionSearchUseCase, val dispatcher: CoroutineDispatcher): ViewModel() {

    companion object{
        const val MIN_SEARCH_CHAR = 3
    }

    private val mutableState = MutableStateFlow<OnePrevAgreementSearchUiState>(OnePrevAgreementSearchUiState.Idle)
    val state: StateFlow<OnePrevAgreementSearchUiState> = mutableState

    fun searchCollectiveAgreement(term: String) {
        viewModelScope.launch(dispatcher) {
            // Only terms longer than MIN_SEARCH_CHAR are searched: "abc" resets the state to Idle,
            // while "abcd" emits Loading and then the result.
            if (term.length > MIN_SEARCH_CHAR) {
                mutableState.value = OnePrevAgreementSearchUiState.Loading
                mutableState.value = when(val searchResult = searchInteractor.search(term)) {
                    is ConventionSearchResult.ResponseNotEmpty -> OnePrevAgreementSearchUiState.NotEmptyUiState(searchResult.searchResponse)
                    is ConventionSearchResult.ConventionSearchEmpty -> OnePrevAgreementSearchUiState.Error
                    else -> OnePrevAgreementSearchUiState.Empty
                }
            }else{
                mutableState.value = OnePrevAgreementSearchUiState.Idle
            }
        }
    }
}
