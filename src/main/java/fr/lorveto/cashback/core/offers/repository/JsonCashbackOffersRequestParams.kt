/*
 * Holds the sort choice plus optional universe and brand filters.
 */
package fr.lorveto.cashback.core.offers.repository

import fr.lorveto.cashback.core.offers.domain.OfferSort

data class JsonCashbackOffersRequestParams(val sortType: OfferSort, val universeId: String?, val brandId: String?)
