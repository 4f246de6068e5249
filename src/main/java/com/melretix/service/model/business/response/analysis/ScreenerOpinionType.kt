/*
 * Maps screener star-rating codes "0" to "4" onto enum values.
 */
package com.melretix.service.model.business.response.analysis

enum class ScreenerOpinionType(val stringValue: String) {
    ZERO_STAR_RATING("0"),
    ONE_STAR_RATING("1"),
    TWO_STAR_RATING("2"),
    THREE_STAR_RATING("3"),
    FOUR_STAR_RATING("4");

    companion object {
        /**
         * Codes outside that range, such as "5", return null rather than throwing.
         */
        fun from(value: String) = values().find { it.stringValue == value }
    }
}
