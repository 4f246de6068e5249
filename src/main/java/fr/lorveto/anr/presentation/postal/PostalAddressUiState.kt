/*
 * Postal address screen states: unavailable, loading, or ready carrying the address to display.
 */
package fr.lorveto.anr.presentation.postal

sealed class PostalAddressUiState {
    object PostalAddressUnavailableUiState : PostalAddressUiState()
    object PostalAddressLoadingUiState : PostalAddressUiState()
    data class PostalAddressReadyUiState(val postalAddress: PostalAddressDisplayModel) : PostalAddressUiState()
}
