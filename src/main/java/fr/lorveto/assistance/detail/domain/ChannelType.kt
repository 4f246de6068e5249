/*
 * Maps raw channel strings to channel kinds.
 */
package fr.lorveto.assistance.detail.domain

enum class ChannelType(val type: String) {
    CHAT("chat"),
    EMAIL("email"),
    CALL("call"),
    TELMI("telmi"),
    DEAF("ssm"),
    APPOINTMENT("rdv"),
    UNKNOWN("");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "CHAT" or any other unmatched string yields
         * UNKNOWN.
         */
        fun fromValue(stringToConvert: String)
                = values().firstOrNull { it.type == stringToConvert } ?: UNKNOWN
    }
}
