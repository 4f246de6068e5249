/*
 * Gives callers two entry points to a SolicitationStepInteractor, each passing the solicitation,
 * its step and the origin screen through unchanged.
 */
package fr.lorveto.kyc.ipe.infrastructure

import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.interactor.SolicitationStepInteractor

class SolicitationInteractorBridge(
    private val interactor: SolicitationStepInteractor
) {
    /**
     * Starts through dispatchCoercition.
     */
    fun startSolicitation(prioritySolicitation: PrioritySolicitation, coercionStatus: SolicitationStep, originScreen: OriginScreen) {
        interactor.dispatchCoercition(prioritySolicitation, coercionStatus, originScreen)
    }

    /**
     * Confirms through dispatchPriority; the called method is the only difference from
     * startSolicitation.
     */
    fun confirmSolicitation(prioritySolicitation: PrioritySolicitation, coercionStatus: SolicitationStep, originScreen: OriginScreen)  {
        interactor.dispatchPriority(prioritySolicitation, coercionStatus, originScreen)
    }
}
