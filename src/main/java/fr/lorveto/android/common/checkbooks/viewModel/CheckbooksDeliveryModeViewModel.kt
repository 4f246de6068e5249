package fr.lorveto.android.common.checkbooks.viewModel

/**
 * Pairs a delivery mode code with its display label.
 */
data class CheckbooksDeliveryModeViewModel(val code: String, val label: String)
