/*
 * Date picker state: the selected day with a 0-based month, and the bounds in epoch milliseconds.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

data class ExternalTransferDateViewModel(
    val year: Int,
    val month: Int, // 0-indexed
    val dayOfMonth: Int,
    val minDate : Long,
    val maxDate: Long,
    val isTransferDateEnabled: Boolean
)
