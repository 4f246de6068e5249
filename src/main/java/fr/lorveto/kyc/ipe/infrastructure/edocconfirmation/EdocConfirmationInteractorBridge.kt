/*
 * Forwards events from the e-document confirmation screen to an EdocConfirmationInteractor: the
 * origin screen as it is, and the document step, data step and data status together in one
 * updateConfirmation call.
 */
package fr.lorveto.kyc.ipe.infrastructure.edocconfirmation

import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.interactor.EdocConfirmationInteractor
import fr.lorveto.kyc.ipe.interactor.OriginScreen

class EdocConfirmationInteractorBridge(private val interactor: EdocConfirmationInteractor) {
    fun handleOrigin(origin: OriginScreen) {
        interactor.handleOrigin(origin)
    }

    /**
     * The three arguments keep their order when passed on.
     */
    fun submitStatuses(
        docCoercionStatus: SolicitationStep,
        dataCoercionStatus: SolicitationStep,
        dataSolicitationStatus: SolicitationStatus
    ) {
        interactor.updateConfirmation(
            docCoercionStatus,
            dataCoercionStatus,
            dataSolicitationStatus
        )
    }
}
