/*
 * Pairs two DematSearchDateViewModel values as the start and the end of a date range.
 */
package fr.lorveto.android.common.demat.viewmodel

data class DematSearchRangeDateViewModel(
    val start: DematSearchDateViewModel,
    val end: DematSearchDateViewModel
)
