/*
 * Forwards requests to open the international or SEPA flow straight to the interactor, which
 * decides what gets shown.
 */
package fr.lorveto.beneficiaries.featureflipping.infrastructure

import fr.lorveto.beneficiaries.featureflipping.interactor.FeatureFlippingInteractor

class FeatureFlippingController(
        private val interactor: FeatureFlippingInteractor
) {
    fun openInternationalFlow() = interactor.routeInternationalFlow()

    fun openSepaFlow() = interactor.routeSepaFlow()
}
