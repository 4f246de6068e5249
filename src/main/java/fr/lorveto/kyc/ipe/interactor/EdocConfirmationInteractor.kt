/*
 * Fetches global solicitations for the resolved origin name and tells the presenter to confirm on
 * success or cancel on failure. Separately, it decides whether an extra document description is
 * shown from the document step and the data status and step. The two methods share no state, so
 * they can be called in any order.
 */
package fr.lorveto.kyc.ipe.interactor

import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationPresenter
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationResult
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository

class EdocConfirmationInteractor(
    val repository: GlobalSolicitationsRepository,
    val presenter: EdocConfirmationPresenter,
    val kycOriginScreen: KycOriginScreen
) {
    fun handleOrigin(origin: OriginScreen) {
        when (val result = repository.fetchGlobalSolicitations(kycOriginScreen.resolveOriginName(origin))) {
            is GlobalSolicitationResult.Success -> presenter.onConfirm()
            GlobalSolicitationResult.Failure -> presenter.onCancel()
        }
    }

    fun updateConfirmation(
        docCoercionStatus: SolicitationStep,
        dataCoercionStatus: SolicitationStep,
        dataSolicitationStatus: SolicitationStatus
    ) {

        // Visibilité du texte en supplément pour le doc
        val isStep4 = docCoercionStatus == SolicitationStep.STEP4
        // && binds tighter than ||, so KO alone makes data visible, while OK also needs a step
        // other than UNKNOWN and STEP4; e.g. OK with STEP2 is visible, OK with STEP4 is not.
        val isDataVisible = dataSolicitationStatus == SolicitationStatus.KO
                || dataSolicitationStatus == SolicitationStatus.OK && (dataCoercionStatus != SolicitationStep.UNKNOWN && dataCoercionStatus != SolicitationStep.STEP4)

        presenter.updateDescriptionVisibility(isStep4 && isDataVisible)
    }
}
