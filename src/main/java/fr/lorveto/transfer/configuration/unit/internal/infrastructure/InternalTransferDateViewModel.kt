/*
 * Date picker settings: a zero-based month, plus lower and upper bounds in epoch milliseconds.
 */
package fr.lorveto.transfer.configuration.unit.internal.infrastructure

data class InternalTransferDateViewModel(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val minDate: Long,
    val maxDate: Long
)
