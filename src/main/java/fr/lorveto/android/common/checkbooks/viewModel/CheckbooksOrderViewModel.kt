/*
 * One history row: title, address, formatted shipping type and divider flag.
 */
package fr.lorveto.android.common.checkbooks.viewModel

data class CheckbooksOrderViewModel(
    val title: String,
    val address: String,
    val checkBookType: String,
    val needADivider: Boolean
)
