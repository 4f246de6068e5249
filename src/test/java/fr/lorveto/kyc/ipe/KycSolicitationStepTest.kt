/*
 * Checks the warning screens SolicitationStepInteractor chooses, through the real
 * KycWarningPresenter, against a KycAwarenessUi fake that writes each call into `shown`. Resource
 * ids are turned into their entry names, so the expected lists read as resource names; this needs
 * the Robolectric application. dispatchPriority picks the warning text for a priority and step,
 * and dispatchCoercition picks the action of the coercion step.
 */
package fr.lorveto.kyc.ipe

import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessAndCoercionViewModel
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessUi
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.interactor.SolicitationStepInteractor
import net.norvemex.mescomptes.kyc.gsk.KycWarningPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The KYC awareness screen: which warning each solicitation step shows, and what its coercion step does. */
@RunWith(RobolectricTestRunner::class)
class KycSolicitationStepTest {

    private val shown = mutableListOf<String>()
    /**
     * The id must exist in the application's resources, or the lookup throws
     * Resources.NotFoundException.
     */
    private fun name(res: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(res)
    private val interactor = SolicitationStepInteractor(KycWarningPresenter(object : KycAwarenessUi {
        override fun render(viewModel: KycAwarenessAndCoercionViewModel) { shown += name(viewModel.warningTextRes) }
        override fun showError() { shown += "error" }
        override fun closeKyc() { shown += "close" }
        // Records both the title and the positive button, e.g. "dialog kyc_data_warning
        // kyc_data_update".
        override fun displayDialog(titleRes: Int, positiveButtonRes: Int) { shown += "dialog ${name(titleRes)} ${name(positiveButtonRes)}" }
        override fun blockFeature() { shown += "block" }
    }))

    @Test
    fun `data and document steps show their warnings, the pop-up its own ones, and nothing pending closes`() {
        interactor.dispatchPriority(PrioritySolicitation.DATA, SolicitationStep.STEP1, OriginScreen.PROFILE)
        interactor.dispatchPriority(PrioritySolicitation.DATA, SolicitationStep.STEP3, OriginScreen.PROFILE)
        interactor.dispatchPriority(PrioritySolicitation.DATA, SolicitationStep.STEP4, OriginScreen.POPUP)
        interactor.dispatchPriority(PrioritySolicitation.DOC, SolicitationStep.STEP2, OriginScreen.CARDS)
        interactor.dispatchPriority(PrioritySolicitation.DOC, SolicitationStep.UNKNOWN, OriginScreen.CARDS)
        interactor.dispatchPriority(PrioritySolicitation.NONE, SolicitationStep.STEP4, OriginScreen.CARDS)

        // DATA gives a warning per step (STEP1 the plain one, STEP3 and STEP4 their own), DOC
        // STEP2 gives the documents warning, and an UNKNOWN step or a NONE priority closes instead
        // of rendering.
        assertEquals(listOf("kyc_data_warning", "kyc_data_warning_step_three", "kyc_data_warning_step_four", "kyc_doc_required_warning", "close", "close"), shown)
    }

    @Test
    fun `the second step asks to update now, later steps block the feature except from the pop-up`() {
        interactor.dispatchCoercition(PrioritySolicitation.DATA, SolicitationStep.STEP2, OriginScreen.TRANSFER)
        interactor.dispatchCoercition(PrioritySolicitation.DOC, SolicitationStep.STEP2, OriginScreen.TRANSFER)
        interactor.dispatchCoercition(PrioritySolicitation.DATA, SolicitationStep.STEP3, OriginScreen.TRANSFER)
        interactor.dispatchCoercition(PrioritySolicitation.DATA, SolicitationStep.STEP4, OriginScreen.POPUP)
        interactor.dispatchCoercition(PrioritySolicitation.DATA, SolicitationStep.STEP1, OriginScreen.TRANSFER)

        // STEP2 opens a dialog whose button depends on the priority, and STEP3 from TRANSFER
        // blocks the feature, while STEP4 from POPUP and STEP1 close.
        assertEquals(listOf("dialog kyc_data_warning kyc_data_update", "dialog kyc_doc_required_warning kyc_doc_upload", "block", "close", "close"), shown)
    }
}
