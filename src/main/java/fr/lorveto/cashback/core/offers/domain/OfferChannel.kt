package fr.lorveto.cashback.core.offers.domain

/**
 * Distribution channel that a cashback offer supports.
 */

enum class OfferChannel {
    /**
     * BOTH marks offers usable online and in store.
     */
    ONLINE, OFFLINE, BOTH
}
