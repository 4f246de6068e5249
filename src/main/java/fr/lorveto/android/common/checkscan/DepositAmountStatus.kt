/*
 * Maps integer result codes to deposit amount statuses.
 */
package fr.lorveto.android.common.checkscan

enum class DepositAmountStatus {
    DEPOSIT_AMOUNT_OK,
    DEPOSIT_AMOUNT_EMPTY_OR_NULL,
    DEPOSIT_AMOUNT_INVALID_OR_ZERO,
    DEPOSIT_AMOUNT_MAX_REACHED;

    companion object {
        fun fromStatusCode(resultStatusCode: Int) : DepositAmountStatus {
            // Codes 0, 2 and 3 each have their own status; any other code, including 1 or
            // negatives, gives DEPOSIT_AMOUNT_EMPTY_OR_NULL.
            return when (resultStatusCode) {
                0 -> DEPOSIT_AMOUNT_OK
                2 -> DEPOSIT_AMOUNT_INVALID_OR_ZERO
                3 -> DEPOSIT_AMOUNT_MAX_REACHED
                else -> DEPOSIT_AMOUNT_EMPTY_OR_NULL
            }
        }
    }
}
