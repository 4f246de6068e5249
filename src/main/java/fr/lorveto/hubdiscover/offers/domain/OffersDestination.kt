/*
 * A closed set of places an offer can open, each holding only a URL, so a when over it can skip an
 * else branch.
 */
package fr.lorveto.hubdiscover.offers.domain

sealed class OffersDestination {
    data class AllOffers(val url: String) : OffersDestination()
    data class SousHub(val url: String) : OffersDestination()
    data class ProductCard(val url: String) : OffersDestination()
}
