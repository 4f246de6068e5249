package fr.lorveto.android.common.checkbooks.viewModel

/**
 * Pairs a checkbook type code and label with an integer icon value.
 */
data class CheckbooksTypeViewModel(val code: String, val label: String, val icon: Int)
