/*
 * Adds a continue action to PersonalLoanActions; one interactor serves both the inherited actions
 * and refreshProjectLocation, so it must also be a DetailedPersonalLoanInteractor.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

import fr.valtalia.gedeo.detailed.personalLoan.interactor.AussiitoPersonalLoanInteractor

class PersonalLoanFlow(private val interactor: AussiitoPersonalLoanInteractor) :
    PersonalLoanActions(interactor) {
    fun onContinue() {
        interactor.refreshProjectLocation()
    }
}
