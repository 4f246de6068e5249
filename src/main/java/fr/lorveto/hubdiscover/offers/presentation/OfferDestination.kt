/*
 * Destination of an offer element: ProductCard or SousHub, each carrying a URL.
 */
package fr.lorveto.hubdiscover.offers.presentation

sealed class OfferDestination {
    data class ProductCard(val url: String) : OfferDestination()
    data class SousHub(val url: String) : OfferDestination()
}
