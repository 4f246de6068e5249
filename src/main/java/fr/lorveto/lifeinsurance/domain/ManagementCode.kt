/*
 * Maps exact management type strings to their constants.
 */
package fr.lorveto.lifeinsurance.domain

/**
 * Represents a management code
 */
enum class ManagementCode(val type: String) {

    NOMM("NOMM"), STAN("STAN"), ABSCL("ABSCL"), LIBRE("LIBRE")

    ;

    companion object ManagementCodeParser {

        /**
         * Throws NoSuchElementException when nothing matches; matching is case-sensitive, so
         * "stan" fails.
         */
        fun fromType(stringToConvert: String): ManagementCode =
            values().first { it.type == stringToConvert }

    }

}
