/*
 * Forwards screen actions to CheckPfmInteractor. loadClient starts at the interactor's
 * checkEligibility, checkEligibility runs updateCheckPfm, and openPdf opens the GDPR document.
 */
package fr.lorveto.cashback.subscription.checkpfm.infrastructure

import fr.lorveto.cashback.subscription.checkpfm.interactor.CheckPfmInteractor

class CheckPfmController (private val interactor: CheckPfmInteractor) {

    fun loadClient(shouldSkipOnBoarding: Boolean) {
        return interactor.checkEligibility(shouldSkipOnBoarding)
    }

    fun checkEligibility(shouldSkipOnBoarding: Boolean) {
        return interactor.updateCheckPfm(shouldSkipOnBoarding)
    }

    fun openPdf() {
        return interactor.openPdf()
    }

}
