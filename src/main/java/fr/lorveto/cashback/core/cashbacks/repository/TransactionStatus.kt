/*
 * Lists the four transaction statuses. TransactionGrouper drops ERROR entries.
 */
package fr.lorveto.cashback.core.cashbacks.repository

enum class TransactionStatus(private val status: String) {
    PENDING("PENDING"),
    VALIDATED("VALIDATED"),
    PAID("PAID"),
    ERROR("ERROR")
}
