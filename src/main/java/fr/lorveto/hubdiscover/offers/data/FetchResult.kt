/*
 * Outcome of a Discover hub fetch: either the mapped offers entity or a network-error marker with
 * no data.
 */
package fr.lorveto.hubdiscover.offers.data

import fr.lorveto.hubdiscover.offers.domain.DiscoverHubOffersEntity

sealed class FetchResult {
    data class Success(val discoverHubOffersEntity: DiscoverHubOffersEntity) : FetchResult()
    object NetworkError : FetchResult()
}
