/*
 * Exposes offers and tips states as read-only StateFlows and starts both loads from init, so
 * collectors first see Loading and TipsEmpty and then the loaded result. Each load runs in
 * viewModelScope on the injected dispatcher and calls its interactor. A non-null result is mapped
 * into Ready, while a null offers result becomes Hidden and a null tips result becomes
 * TipsLoading. Calling either public method again launches another coroutine that writes the same
 * state.
 */
package fr.lorveto.hubdiscover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.hubdiscover.offers.domain.interactor.GetDiscoverHubOffersInteractor
import fr.lorveto.hubdiscover.offers.presentation.DiscoverHubOffersState
import fr.lorveto.hubdiscover.offers.presentation.mappers.OfferDisplayMapper
import fr.lorveto.hubdiscover.tips.domain.HubTipsProvider
import fr.lorveto.hubdiscover.tips.presentation.TipsScreenState
import fr.lorveto.hubdiscover.tips.presentation.mappers.TipSectionMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel class to handle lists of offers and tips in discover hub
 */
class DiscoverHubViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val offersInteractor: GetDiscoverHubOffersInteractor,
    private val tipsInteractor: HubTipsProvider,
    private val offersTransformer: OfferDisplayMapper,
    private val tipsTransformer: TipSectionMapper
) : ViewModel() {

    // region -- Local properties --

    private val offersState = MutableStateFlow<DiscoverHubOffersState>(DiscoverHubOffersState.Loading)
    private val tipsState = MutableStateFlow<TipsScreenState>(TipsScreenState.TipsEmpty)

    // endregion

    // region -- Public properties --

    val offersStateFlow = offersState.asStateFlow()
    val tipsStateFlow = tipsState.asStateFlow()

    // endregion

    // region -- Init --

    init {
        // These run after the state properties above are initialised, because Kotlin runs
        // initializers and init blocks in declaration order. The two launches are not ordered
        // relative to each other.
        loadOffers()
        loadTips()
    }

    // endregion

    // region -- Public methods --

    fun loadOffers() {
        viewModelScope.launch(dispatcher) {
            val offers = offersInteractor.getOffers()
            // Only offers.body reaches the mapper.
            offersState.value = offers?.let { offers ->
                DiscoverHubOffersState.Ready(offersTransformer.toDisplayModel(offers.body))
            } ?: DiscoverHubOffersState.Hidden
        }
    }

    fun loadTips() {
        viewModelScope.launch(dispatcher) {
            val tips = tipsInteractor.loadTips()
            tipsState.value = tips?.let {
                TipsScreenState.Ready(tipsTransformer.toPresentation(it))
            } ?: TipsScreenState.TipsLoading
        }
    }

    // endregion
}
