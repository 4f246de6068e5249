/*
 * Forwards three help actions to the interactor: starting opens car insurance help, stopping opens
 * home insurance help, and a help click opens key insurance help.
 */
package fr.lorveto.android.common.emergency.helpInsurance.infrastructure

import fr.lorveto.android.common.emergency.helpInsurance.interactor.HelpInsuranceInteractor

class HelpInsuranceInteractorAdapter(private val interactor: HelpInsuranceInteractor) {

    fun startHelpFlow() = interactor.openCarInsuranceHelp()

    fun stopHelpFlow() = interactor.openHomeInsuranceHelp()

    fun onHelpClicked() = interactor.openKeyInsuranceHelp()
}
