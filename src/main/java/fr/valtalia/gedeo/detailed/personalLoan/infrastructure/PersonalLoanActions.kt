/*
 * Thin entry points that forward user actions to DetailedPersonalLoanInteractor with no logic of
 * their own; the class is open so PersonalLoanFlow can add a further action on the same
 * interactor.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

import fr.valtalia.gedeo.detailed.personalLoan.interactor.DetailedPersonalLoanInteractor
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanStepActionType

open class PersonalLoanActions(private val interactor: DetailedPersonalLoanInteractor) {
    fun performAction(actionType: DetailedPersonalLoanStepActionType) {
        interactor.handleAction(actionType)
    }

    fun onFirstAction() = interactor.loadLoanDetails()
    fun onSecondAction() = interactor.checkCrossSellOffers()
}
