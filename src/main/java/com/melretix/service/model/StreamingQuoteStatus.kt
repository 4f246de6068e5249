/*
 * Turns a raw status string into one of three states, with null or any unmatched text giving
 * UNKNOWN.
 */
package com.melretix.service.model

enum class StreamingQuoteStatus {
    REGISTERED, NOT_REGISTERED, UNKNOWN;

    companion object {
        const val REGISTERED_TAG = "REGISTERED"
        const val NOT_REGISTERED_TAG = "NOT_REGISTERED"
        /**
         * Matching is exact and case-sensitive, so "registered" gives UNKNOWN.
         */
        fun getStatus(status: String?): StreamingQuoteStatus {
            return when (status) {
                REGISTERED_TAG -> REGISTERED
                NOT_REGISTERED_TAG -> NOT_REGISTERED
                else -> UNKNOWN
            }
        }
    }
}
