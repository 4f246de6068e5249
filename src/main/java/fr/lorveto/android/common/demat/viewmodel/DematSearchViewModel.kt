/*
 * Groups a search's date range with its type and account strings into one immutable value.
 */
package fr.lorveto.android.common.demat.viewmodel

data class DematSearchViewModel(
    val dates: DematSearchRangeDateViewModel,
    val type: String,
    val account: String
)
