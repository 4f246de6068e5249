/*
 * Wraps a priority solicitation and its step into a GlobalSolicitationDisplayModel and hands it to
 * a CoercionScreenNavigator to navigate; dismiss closes the current screen instead.
 */
package fr.lorveto.kyc.ipe.infrastructure

import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel

class PrioritySolicitationPresenter (
    private val view: CoercionScreenNavigator) {
    /**
     * Both arguments go into the model unchanged, passed by name.
     */
    fun submitSolicitation(prioritySolicitation: PrioritySolicitation, coercitionStatus: SolicitationStep) {
        view.navigate(
            GlobalSolicitationDisplayModel (
                prioritySolicitation = prioritySolicitation,
                coercitionStatus = coercitionStatus)
        )
    }

    fun dismiss() {
        view.dismissScreen()
    }
}
