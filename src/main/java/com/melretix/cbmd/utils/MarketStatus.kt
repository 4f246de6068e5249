/*
 * Maps integer status codes to market states, with INVALID as the fallback.
 */
package com.melretix.cbmd.utils

enum class MarketStatus(val code: Int) {
    OPEN(1), CLOSED(2), PREOPENING(3), AUCTION(4), CLOSING_AUCTION(5), SUSPENDED(6), INVALID(-1);

    companion object {
        /**
         * A null code, or any value outside 1 through 6 such as 7, falls to INVALID.
         */
        fun getStatus(code: Int?): MarketStatus {
            return when (code) {
                OPEN.code -> OPEN
                CLOSED.code -> CLOSED
                PREOPENING.code -> PREOPENING
                AUCTION.code -> AUCTION
                CLOSING_AUCTION.code -> CLOSING_AUCTION
                SUSPENDED.code -> SUSPENDED
                else -> INVALID
            }
        }
    }
}
