/*
 * Loads the home tip section from the repository and passes it to the presenter, or passes the
 * network exception to the presenter instead.
 */
package fr.lorveto.tipsection.home.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.home.infrastructure.TipSectionPresenter

class HomeTipSectionInteractor(
    private val homeTipSectionRepository: HomeTipSectionRepository,
    private val presenter: TipSectionPresenter
) {
    fun loadHomeTipSection() {

        // Exceptions other than BnpNetworkException reach the caller.
        try {
            presenter.showTipSection(homeTipSectionRepository.getHomeTipSection())
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }
}
