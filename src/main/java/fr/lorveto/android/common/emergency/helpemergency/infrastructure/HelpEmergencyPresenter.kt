/*
 * Each method delegates to a single HelpEmergencyInteractor call. openHelpCenter calls
 * navigateToEndContract inside a block body, so it returns Unit rather than the interactor's
 * result.
 */
package fr.lorveto.android.common.emergency.helpemergency.infrastructure

import fr.lorveto.android.common.emergency.helpemergency.interactor.HelpEmergencyInteractor

class HelpEmergencyPresenter(
    private val interactor: HelpEmergencyInteractor
) {
    fun openCarInsurance() = interactor.showHelpScreen()

    fun openHomeInsurance() = interactor.showUrlFromRepository()

    fun openKeyInsurance() = interactor.showAssistanceUrl()

    fun openHelpCenter() {
        interactor.navigateToEndContract()
    }
}
