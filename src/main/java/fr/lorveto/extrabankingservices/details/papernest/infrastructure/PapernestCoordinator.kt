/*
 * Entry point for the consent screen. synchronize refreshes the consent status first and then the
 * disclaimers, each through its own interactor. updatePapernest hands a toggle change to the
 * consent interactor. Nothing is stored here; every result reaches the views through the
 * presenters.
 */
package fr.lorveto.extrabankingservices.details.papernest.infrastructure

import fr.lorveto.extrabankingservices.details.papernest.interactor.PapernestEligibilityInteractor
import fr.lorveto.extrabankingservices.details.papernest.interactor.PapernestInteractor

class PapernestCoordinator(
    private val papernestInteractor: PapernestInteractor,
    private val pfmInteractor: PapernestEligibilityInteractor
) {

    fun synchronize() {
        papernestInteractor.loadStatus()
        pfmInteractor.checkDisclaimers()
    }

    fun updatePapernest(enabled: Boolean) {
        papernestInteractor.updatePapernestConsent(enabled)
    }
}
