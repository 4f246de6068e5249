/*
 * Carries one transaction's details as text fields plus a flag, and only the template key may be
 * null.
 */
package fr.lorveto.keypass.rewrite.domain.model

data class TransactionModel(
    val transactionId: String,
    val transactionStatus: String,
    val transactionTitle: String,
    val templateKey: String?,
    val transactionType: String,
    val transactionDate: String,
    val isPaylibTransaction: Boolean
)
