package fr.lorveto.android.common.demat.viewmodel

/**
 * Holds year, month, day, Long minDate and maxDate bounds, and a display string.
 */
data class DematSearchDateViewModel(
    val year: Int,
    val month: Int,
    val day: Int,
    val minDate: Long,
    val maxDate: Long,
    val dateString: String,
)
