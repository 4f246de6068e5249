package fr.lorveto.personalloan.universallink.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.personalloan.universallink.displayModel.LinkDisplayState
import fr.lorveto.personalloan.universallink.displayModel.LinkEligibilityState
import fr.lorveto.personalloan.universallink.interactor.UniversalLinkInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The "my mobility" universal link screen: whether the link's loan parameters are valid (they are kept for the
 * simulation), then whether the user is eligible to the loan the link names.
 */
class UniversalLinkViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val universalLinkInteractor: UniversalLinkInteractor,
) : ViewModel() {

    private val displayState = MutableStateFlow<LinkDisplayState>(LinkDisplayState.Initial)

    private val eligibilityState = MutableStateFlow<LinkEligibilityState>(LinkEligibilityState.Loading)

    fun getDisplayState(): StateFlow<LinkDisplayState> = displayState.asStateFlow()

    fun getEligibilityState(): StateFlow<LinkEligibilityState> = eligibilityState.asStateFlow()

    fun verifyUrl(url: String) {
        displayState.value = if (universalLinkInteractor.storeUrlParameters(url)) {
            LinkDisplayState.Valid
        } else {
            LinkDisplayState.Invalid
        }
    }

    /**
     * A catalog that could not be loaded (no answer) ends in Unknown.
     */
    fun fetchCatalogAndCheckEligibility() {
        eligibilityState.value = LinkEligibilityState.Loading
        viewModelScope.launch(dispatcher) {
            eligibilityState.value = when (universalLinkInteractor.checkEligibility()) {
                true -> LinkEligibilityState.Eligible
                false -> LinkEligibilityState.NotEligible
                null -> LinkEligibilityState.Unknown
            }
        }
    }
}
