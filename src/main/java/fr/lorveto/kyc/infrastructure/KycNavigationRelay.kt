/*
 * Adapts KycNavigationPresenter to KycScreenView by forwarding each of the three navigation
 * callbacks, with the same arguments, straight to the view.
 */
package fr.lorveto.kyc.infrastructure

import fr.lorveto.kyc.interactor.KycNavigationPresenter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class KycNavigationRelay(private val view: KycScreenView) : KycNavigationPresenter {
    override fun onNoFaqUrl() = view.onNoFaqUrl()

    override fun onBothConfirmed() = view.onBothConfirmed()

    override fun openFaqUrl(url: ServiceEndpoint) = view.openFaqUrl(url)
}
