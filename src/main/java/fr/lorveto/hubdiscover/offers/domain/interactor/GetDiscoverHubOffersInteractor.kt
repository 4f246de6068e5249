/*
 * Fetches the discover hub offers from the repository on each call and unwraps the result into a
 * nullable entity.
 */
package fr.lorveto.hubdiscover.offers.domain.interactor

import fr.lorveto.hubdiscover.offers.data.DiscoverHubOffersRepository
import fr.lorveto.hubdiscover.offers.data.FetchResult
import fr.lorveto.hubdiscover.offers.domain.DiscoverHubOffersEntity

class GetDiscoverHubOffersInteractor(private val repository: DiscoverHubOffersRepository) {
    // Returns null when the repository reports an error
    fun getOffers(): DiscoverHubOffersEntity? {
        val fetchResult =
            repository.fetchDiscoverHubOffers()
        // An expression with no else branch, so any new FetchResult subtype must get a case here.
        return when (fetchResult) {
            is FetchResult.Success -> {
                fetchResult.discoverHubOffersEntity
            }
            is FetchResult.NetworkError -> null
        }
    }
}
