package fr.lorveto.cashback.core.offers.domain

/**
 * Sorting criteria for [CashbackOffer] objects.
 */

enum class OfferSort {
    /**
     * Criteria a maintainer can order offers by; RECOMMENDED has no field of its own.
     */
    RECOMMENDED, BRAND_NAME, UNIVERSE, CASHBACK_RATE, PUBLICATION_DATE
}
