/*
 * Holds a date as plain text, empty unless one is given, with equality and hash taken from that
 * text.
 */
package fr.lorveto.comptes.specification.repository

class TodayDateField(
    val date: String = ""
) : SpecificationField<String>(date) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayDateField) return false

        // The comparison is on text only, so two spellings of the same day count as different.
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return "TodayDateAccountSpecificationField(stringField=$date)"
    }
}
