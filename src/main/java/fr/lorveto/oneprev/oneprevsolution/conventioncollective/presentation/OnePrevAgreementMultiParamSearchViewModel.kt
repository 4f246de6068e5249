/*
 * Drives the multi-criteria agreement search through two StateFlows: state carries the outcome of
 * form validation, and result carries search and pagination output. searchAgreement only validates
 * and maps the use case's verdict to a form state; it starts no search. searchMultiParam turns the
 * activity-area label into its code through OnePrevConventionSocialInteractor, then runs the use
 * case on the injected dispatcher inside viewModelScope, so the work is cancelled when the
 * ViewModel is cleared. loadPage publishes a page synchronously on the caller's thread.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.AgreementSearchRequest
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.AgreementSearchResult
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.AgreementSearchUseCase
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.AgreementSearchValidation
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.OnePrevConventionSocialInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OnePrevAgreementMultiParamSearchViewModel(private val interactor: AgreementSearchUseCase,
                                                private val onePrevConventionSocialInteractor: OnePrevConventionSocialInteractor,
                                                val dispatcher: CoroutineDispatcher): ViewModel() {
    /**
     * Stays Idle until the first call to searchAgreement.
     */
    private val mutableState = MutableStateFlow<OnePrevAgreementMultiParamUiState>(OnePrevAgreementMultiParamUiState.Idle)
    val state: StateFlow<OnePrevAgreementMultiParamUiState> = mutableState
    /**
     * Starts as Loading, so a collector sees the loader state before any search has run.
     */
    private val mutableResult =
        MutableStateFlow<OnePrevAgreementMultiParamSearchResultUiState>(OnePrevAgreementMultiParamSearchResultUiState.Loading)
    val result: StateFlow<OnePrevAgreementMultiParamSearchResultUiState> = mutableResult

    /**
     * Runs synchronously; the when has no else branch, so it must cover every validation outcome
     * or it will not compile.
     */
    fun searchAgreement(businessLine: String, companyName: String, postalCode: String) {
        mutableState.value = when(interactor.validate(businessLine, companyName, postalCode)){
            AgreementSearchValidation.MissingBusinessLine -> OnePrevAgreementMultiParamUiState.Valid
            AgreementSearchValidation.MissingCompanyName -> OnePrevAgreementMultiParamUiState.Conflict
            AgreementSearchValidation.MissingPostalCode -> OnePrevAgreementMultiParamUiState.Pending
            AgreementSearchValidation.Valid -> OnePrevAgreementMultiParamUiState.Invalid
        }
    }

    /**
     * Pagination handling
     */
    fun loadPage(page: Int) = with(interactor.paginate(page)){
        // The first element of the pair from paginate becomes the item list and the second becomes
        // the isLoadMore flag.
        mutableResult.value = OnePrevAgreementMultiParamSearchResultUiState.OnePrevAgreementSearchNotEmptyUiState(this.first, this.second)
    }

    fun searchMultiParam(businessLine: String, companyName: String, streetName: String, postalCode: String) {
        viewModelScope.launch(dispatcher) {
            // The label lookup runs inside the coroutine, so an unknown label throws there, before
            // Loading is emitted.
            val negoMixVO = AgreementSearchRequest(
                onePrevConventionSocialInteractor.getActivityAreaCode(businessLine),
                companyName,
                streetName,
                postalCode
            )
            // Loading is set just before the call so the UI can show a loader; the next assignment
            // replaces it once search returns.
            mutableResult.value = OnePrevAgreementMultiParamSearchResultUiState.Loading
            mutableResult.value =
                when(val searchResult = interactor.search(negoMixVO)) {
                is AgreementSearchResult.AgreementSearchEmpty -> OnePrevAgreementMultiParamSearchResultUiState.Error
                is AgreementSearchResult.AgreementSearchNotEmpty -> OnePrevAgreementMultiParamSearchResultUiState.OnePrevAgreementSearchNotEmptyUiState(
                        searchResult.searchResponse,
                        searchResult.isLoadMore
                    )
                else -> OnePrevAgreementMultiParamSearchResultUiState.Empty
            }
        }
    }
}
