/*
 * Groups history orders under the formatted date string they share.
 */
package fr.lorveto.android.common.checkbooks.viewModel

data class CheckbooksOrderGroupViewModel(
    val date: String,
    val orders: List<CheckbooksOrderViewModel>
)
