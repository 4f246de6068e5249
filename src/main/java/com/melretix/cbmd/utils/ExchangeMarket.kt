package com.melretix.cbmd.utils

/**
 * enum class for defining the type of market exchange
 */
enum class ExchangeMarket {

    /**
     * OTHER is the value left for any market that is not EURO_NEXT_INDICES.
     */
    EURO_NEXT_INDICES, OTHER
}
