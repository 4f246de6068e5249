package fr.lorveto.android.common.checkbooks.viewModel

/**
 * Holds an optional delivery message and the address in split and full forms.
 */
data class CheckbooksConfirmationViewModel(val deliveryMessage: String?, val address: String, val zipCodeAndCity: String, val fullAddress: String)
