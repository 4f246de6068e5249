/*
 * Carries a transaction paired with its context, and all seven fields are non-null strings.
 */
package fr.lorveto.keypass.rewrite.domain.model

data class TransactionWithContextModel(
    val contextId: String,
    val transactionId: String,
    val context: String,
    val transactionDate: String,
    val transactionType: String,
    val transactionStatus: String,
    val template: String
)
