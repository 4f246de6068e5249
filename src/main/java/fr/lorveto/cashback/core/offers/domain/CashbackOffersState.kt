package fr.lorveto.cashback.core.offers.domain

/**
 * Represents the various states of a [CashbackOffer] list.
 */
sealed class CashbackOffersState {

    /**
     * Used when no offers are available instead of an empty CashbackOffers list.
     */
    object Empty : CashbackOffersState()

    data class Loaded(val offers: List<CashbackOffer>) : CashbackOffersState()

}
