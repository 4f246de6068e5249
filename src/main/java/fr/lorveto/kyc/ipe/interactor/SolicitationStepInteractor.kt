/*
 * Maps a priority, a coercion step and an origin screen to one presenter call, keeping no state.
 * dispatchPriority routes DOC and DATA to parallel step methods. These show steps 1 and 2 whatever
 * the origin and use the popup variants for steps 3 and 4 only when the origin is POPUP.
 * dispatchCoercition picks the screen by step first and looks at the priority only for STEP2.
 */
package fr.lorveto.kyc.ipe.interactor

import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.SolicitationPresenter
import fr.lorveto.shared.exhaustive

class SolicitationStepInteractor(
    val presenter: SolicitationPresenter
) {
    fun dispatchPriority(
        prioritySolicitation: PrioritySolicitation,
        coercionStatus: SolicitationStep,
        originScreen: OriginScreen
    ) {
        when (prioritySolicitation) {
            PrioritySolicitation.DOC -> showDocStep(coercionStatus, originScreen)
            PrioritySolicitation.DATA -> showDataStep(coercionStatus, originScreen)
            PrioritySolicitation.NONE -> presenter.showNoSolicitation()
        }.exhaustive
    }

    fun showDataStep(coercionStatus: SolicitationStep, originScreen: OriginScreen) {
        when (coercionStatus) {
            SolicitationStep.STEP1 -> presenter.showDataStep1()
            SolicitationStep.STEP2 -> presenter.showDataStep2()
            // Only a POPUP origin selects the popup variant; any other origin, such as PROFILE,
            // gets the plain STEP3 or STEP4 screen.
            SolicitationStep.STEP3 -> if (originScreen == OriginScreen.POPUP) presenter.showDataStep3Popup() else presenter.showDataStep3()
            SolicitationStep.STEP4 -> if (originScreen == OriginScreen.POPUP) presenter.showDataStep4Popup() else presenter.showDataStep4()
            // An UNKNOWN step ends the same way as a NONE priority, with showNoSolicitation.
            SolicitationStep.UNKNOWN -> presenter.showNoSolicitation()
        }.exhaustive
    }

    fun showDocStep(coercionStatus: SolicitationStep, originScreen: OriginScreen) {
        when (coercionStatus) {
            SolicitationStep.STEP1 -> presenter.showDocStep1()
            SolicitationStep.STEP2 -> presenter.showDocStep2()
            // Mirrors the data branch: POPUP gives the popup variant, every other origin the plain
            // doc screen.
            SolicitationStep.STEP3 -> if (originScreen == OriginScreen.POPUP) presenter.showDocStep3Popup() else presenter.showDocStep3()
            SolicitationStep.STEP4 -> if (originScreen == OriginScreen.POPUP) presenter.showDocStep4Popup() else presenter.showDocStep4()
            SolicitationStep.UNKNOWN -> presenter.showNoSolicitation()
        }.exhaustive
    }

    fun dispatchCoercition(
        prioritySolicitation: PrioritySolicitation,
        coercionStatus: SolicitationStep,
        originScreen: OriginScreen
    ) {
        // Steps other than STEP2, STEP3 and STEP4, such as STEP1 or UNKNOWN, fall to showPopupStep
        // whatever the origin; e.g. STEP3 from TRANSFER gives showStep, STEP1 from TRANSFER gives
        // showPopupStep.
        when (coercionStatus) {
            SolicitationStep.STEP2 -> {
                when (prioritySolicitation) {
                    PrioritySolicitation.DOC -> presenter.showDocCoercion()
                    PrioritySolicitation.DATA -> presenter.showDataCoercion()
                    PrioritySolicitation.NONE -> presenter.showNoSolicitation()
                }.exhaustive
            }
            SolicitationStep.STEP3, SolicitationStep.STEP4 -> when (originScreen) {
                OriginScreen.POPUP -> presenter.showPopupStep()
                else -> presenter.showStep()
            }.exhaustive
            else -> presenter.showPopupStep()
        }.exhaustive
    }
}
