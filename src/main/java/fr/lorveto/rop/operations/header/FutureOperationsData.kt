/*
 * Holds the formatted future movement amount and an optional pluralised operation count.
 */
package fr.lorveto.rop.operations.header

data class FutureOperationsData(
    val amount: String,
    val number: String?
)
