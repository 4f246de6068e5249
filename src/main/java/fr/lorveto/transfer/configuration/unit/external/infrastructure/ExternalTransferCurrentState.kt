/*
 * Carries the values that ExternalTransferScreen.showState renders in one call: preformatted text,
 * the currency and date view models, and the currency picker visibility.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

data class ExternalTransferCurrentState(
    val amount: String,
    val transferDate: String,
    val reason: String,
    val currencyViewModel: CurrencyViewModel,
    val transferDateViewModel: ExternalTransferDateViewModel,
    val currencyPickerVisibility : Int
)
