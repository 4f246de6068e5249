/*
 * Says whether the first payment step shows an offer banner, carrying the domain banner when one
 * exists; the step 1 view model maps a null banner to the empty state.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

import fr.lorveto.lifeinsurance.domain.LifeInsurancePaymentOfferBanner

sealed interface LifeInsurancePaymentStep1OfferBannerUiState {

    /**
     * Offer banner not found state
     */
    object NoOfferBannerState : LifeInsurancePaymentStep1OfferBannerUiState

    /**
     * Visible offer banner state
     */
    data class VisibleLifeInsurancePaymentStep1OfferBannerUiState(val offerBanner: LifeInsurancePaymentOfferBanner) : LifeInsurancePaymentStep1OfferBannerUiState
}
