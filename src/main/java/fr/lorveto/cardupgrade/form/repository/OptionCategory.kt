/*
 * Converts the category string in the response to an enum constant. Any string that matches none
 * of the listed values falls back to UNKNOWN.
 */
package fr.lorveto.cardupgrade.form.repository

enum class OptionCategory(private val stringValue: String) {
    DEBIT("debitType"),
    OTHER("others"),
    VISUAL("visual"),
    UNKNOWN("");

    companion object {
        /**
         * Scans the constants in declaration order and requires an exact, case-sensitive match;
         * for example, "Visual" gives UNKNOWN.
         */
        fun fromStringValue(stringToConvert: String): OptionCategory {
            for (category in values()) {
                if (category.stringValue == stringToConvert) {
                    return category
                }
            }

            return UNKNOWN
        }
    }
}
