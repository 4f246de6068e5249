/*
 * Navigation outcomes reported by KycConfirmationInteractor, implemented by KycNavigationRelay.
 */
package fr.lorveto.kyc.interactor

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

interface KycNavigationPresenter {
    fun onNoFaqUrl()
    fun onBothConfirmed()
    fun openFaqUrl(url: ServiceEndpoint)
}
