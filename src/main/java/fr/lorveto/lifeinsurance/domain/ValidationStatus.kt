/*
 * Parses validation status codes by exact match, throwing on unknown input.
 */
package fr.lorveto.lifeinsurance.domain

/**
 * Represents a FO validation status
 */
enum class ValidationStatus(val code: String) {

    DNOE("DNOE"), VALIDFO("VALIDFO");

    companion object ValidationStatusParser {

        /**
         * first throws NoSuchElementException for unmatched codes such as "validfo".
         */
        fun fromCode(stringToConvert: String): ValidationStatus =
            values().first { it.code == stringToConvert }

    }

}
