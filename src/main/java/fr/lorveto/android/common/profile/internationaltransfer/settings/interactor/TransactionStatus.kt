/*
 * Maps a remote status code: 0 is WAITING, 1 is DONE, and every other value, including negatives,
 * is TRANSACTION_REFUSED.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.interactor

enum class TransactionStatus {

    WAITING,
    DONE,
    TRANSACTION_REFUSED;

    companion object {
        fun fromStatusCode(statusCode: Int): TransactionStatus {
            return when (statusCode) {
                0 -> WAITING
                1 -> DONE
                else -> TRANSACTION_REFUSED
            }
        }
    }
}
