/*
 * Holds a periodicity code and its label, compared by value as a data class.
 */
package fr.lorveto.transfer.common.domain

data class PermanentTransferPeriodicity(
    val code: String,
    val label: String
)
