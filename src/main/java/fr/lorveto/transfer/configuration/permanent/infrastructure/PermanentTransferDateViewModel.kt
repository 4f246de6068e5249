/*
 * Date-picker bound with a zero-based month and the day's start in epoch milliseconds.
 */
package fr.lorveto.transfer.configuration.permanent.infrastructure

data class PermanentTransferDateViewModel(
	val year: Int,
	val month: Int,
	val dayOfMonth: Int,
	val minDateMillis: Long
)
