package fr.lorveto.lifeinsurance.domain

/**
 * Represents an arbitration code, unknown codes fall back to OTHERS
 */
enum class ArbitrationCode(val code: String) {

    /**
     * OTHERS is also matched literally, so the input "OTHERS" returns it as well.
     */
    ARBI("ARBI"), OTHERS("OTHERS");

    companion object ArbitrationCodeParser {

        /**
         * Never throws; any string except "ARBI" or "OTHERS" falls back to OTHERS.
         */
        fun fromCode(stringToConvert: String): ArbitrationCode =
            values().find { it.code == stringToConvert } ?: OTHERS
    }
}
