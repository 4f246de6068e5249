/*
 * Amount and currency are both kept as strings; no numeric parsing happens here.
 */
package fr.lorveto.common.repository

data class TransactionAmount(
    val currency: String,
    val amount: String,
) {
    override fun toString(): String = "AtosOperationDetailTransactionAmount(currency=$currency, amount=$amount)"
}
