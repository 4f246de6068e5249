/*
 * Callbacks that ClaimFlowPresenter uses to drive the claim screens. close is called when going
 * back from the first step. Each Step subtype has its own show method, which receives the typed
 * step and the direction of the move.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim

import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimFlowPresenter.Step.Cause
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimFlowPresenter.Step.Description
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimFlowPresenter.Step.SubTheme
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimFlowPresenter.Step.ThemeStep
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimFlowPresenter.StepDirection

interface ClaimFlowView {
    fun close()

    fun showThemeStep(step: ThemeStep, stepDirection: StepDirection)
    fun showSubThemeStep(step: SubTheme, stepDirection: StepDirection)
    fun showCauseStep(step: Cause, stepDirection: StepDirection)
    fun showDescriptionStep(step: Description, stepDirection: StepDirection)
}
