/*
 * Immutable data class holding the seven display strings for validating a checkbook order.
 */
package fr.lorveto.android.common.checkbooks.viewModel

data class CheckbooksValidationViewModel(
        val accountName: String,
        val accountNumber: String,
        val count: String,
        val category: String,
        val deliveryMode: String,
        val deliveryAddress: String,
        val deliveryZipCodeAndCity: String)
