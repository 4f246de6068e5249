/*
 * Screen state for distribution offers. It is loading, empty, or a list of offer label strings to
 * display.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

sealed interface DistributionOffersUiState {
    object Loading : DistributionOffersUiState
    object Empty : DistributionOffersUiState
    data class FilledPaymentDistributionOffersUiState(
        val distributionOffers: List<String>
    ) : DistributionOffersUiState
}
