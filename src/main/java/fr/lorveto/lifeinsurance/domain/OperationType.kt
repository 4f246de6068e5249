/*
 * Parses lowercase operation type strings, falling back to UNKNOWN instead of throwing.
 */
package fr.lorveto.lifeinsurance.domain

/**
 * Represents the type of an operation
 */
enum class OperationType(val type: String) {

    PAYMENT("payment"), REFUND("refund"), ARBITRATION("arbitration"), UNKNOWN("")

    ;

    companion object OperationTypeParser {

        /**
         * Matching is case-sensitive: "Payment" finds no constant and yields UNKNOWN.
         */
        fun fromType(stringToConvert: String): OperationType =
            values().firstOrNull { it.type == stringToConvert } ?: UNKNOWN

    }

}
