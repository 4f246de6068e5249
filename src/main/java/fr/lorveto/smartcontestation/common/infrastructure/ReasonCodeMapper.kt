package fr.lorveto.smartcontestation.common.infrastructure

import androidx.annotation.StringRes

/**
 * Maps a contestation reason code (M001, M002 ...) to the string resources of its label and of its
 * text. No code table nor reason string is known in this code base, so both tables start empty:
 * every code is then "unknown" and the callers show an empty string, as they already do for a
 * code missing from the tables. Fill the tables with (code to R.string id) pairs once the reason
 * strings exist.
 */
object ReasonCodeMapper {

    private val labels: Map<String, Int> = emptyMap()

    private val texts: Map<String, Int> = emptyMap()

    /**
     * The string id of the reason's short label, or null for a code that has none.
     */
    @StringRes
    fun reasonLabelResId(reasonCode: String): Int? = labels[reasonCode]

    /**
     * The string id of the reason's text (used in the attachment requirement messages), or null
     * for a code that has none.
     */
    @StringRes
    fun reasonTextResId(reasonCode: String): Int? = texts[reasonCode]
}
