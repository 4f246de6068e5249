/*
 * Offers block states: loading, hidden, or ready with a display model to render.
 */
package fr.lorveto.hubdiscover.offers.presentation

sealed interface DiscoverHubOffersState {
    object Loading : DiscoverHubOffersState
    object Hidden : DiscoverHubOffersState
    data class Ready(val discoverHubOffersDisplayModel: DiscoverHubOffersDisplayModel) : DiscoverHubOffersState
}
