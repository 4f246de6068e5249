/*
 * Forwards each user action on the PFM screen straight to the interactor, which does the work and
 * answers through the presenter.
 */
package fr.lorveto.profile.pfmcategorisation.infrastructure

import fr.lorveto.profile.pfmcategorisation.interactor.PfmCategorisationInteractor

class PfmCategorisationActions(
    val interactor: PfmCategorisationInteractor
) {

    fun checkClientInfos() = interactor.checkClientInfos()

    fun openLegalNotice() = interactor.openLegalNotice()

    fun updatePfmActivation(pfmIsActivated: Boolean) {
        interactor.updatePfmActivation(pfmIsActivated)
    }
}
