/*
 * Sort choices with stable integer codes, which fromValue maps back to options.
 */
package net.norvemex.mescomptes.account.operations

enum class OperationSortOption(val value: Int) {
    BY_ASCENDING_DATE(0),
    BY_DESCENDING_DATE(1),
    BY_ASCENDING_TYPE(2),
    BY_DESCENDING_TYPE(3),
    BY_ASCENDING_AMOUNT(5),
    BY_DESCENDING_AMOUNT(4);

    companion object {
        /**
         * The amount codes are 4 for descending and 5 for ascending; any unknown code falls back
         * to BY_DESCENDING_DATE.
         */
        fun fromValue(value: Int) =
            when (value) {
                0 -> BY_ASCENDING_DATE
                1 -> BY_DESCENDING_DATE
                2 -> BY_ASCENDING_TYPE
                3 -> BY_DESCENDING_TYPE
                4 -> BY_DESCENDING_AMOUNT
                5 -> BY_ASCENDING_AMOUNT
                else -> BY_DESCENDING_DATE
            }
    }
}
