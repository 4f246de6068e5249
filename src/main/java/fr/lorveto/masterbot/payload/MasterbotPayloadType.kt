/*
 * Maps a payload's type string to an enum constant by exact match, and falls back to UNKNOWN for
 * null or unmatched strings.
 */
package fr.lorveto.masterbot.payload

/**
 * Type des messages provenants du Masterbot
 */
enum class MasterbotPayloadType(val value: String) {
    TEXT("TEXT"),
    QUICK_REPLY("QUICK_REPLY"),
    RATING("RATING"),
    TYPING("TYPING"),
    TYPING_END("TYPING_END"),
    CONVERSATION_END("CONVERSATION_END"),
    UNKNOWN("");

    companion object {
        fun fromValue(stringToConvert: String?): MasterbotPayloadType {
            return values().firstOrNull { it.value == stringToConvert } ?: UNKNOWN
        }
    }
}
