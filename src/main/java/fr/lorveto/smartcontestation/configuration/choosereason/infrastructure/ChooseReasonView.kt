/*
 * Declares the calls ChooseReasonPresenter makes on the choose-reason screen. The presenter maps
 * requirements to text and reasons to SmartContestationReasonViewModel before each call.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.common.domain.ContestationDecision

/**
 * The choose-reason step's screen (declared nowhere: written from SmartContestationStep3ChooseReasonFragment, which
 * implements it, and ChooseReasonPresenter).
 */
interface ChooseReasonView {
    fun displayError(errorDisplayModel: ErrorDisplayModel)
    fun hideReasons()
    fun displayReasons(reasons: List<SmartContestationReasonViewModel>)
    fun displaySelectedReason(label: String, descriptionMention: String)
    fun displaySelectedReasonWithAmount(label: String, descriptionMention: String)
    fun displayOppositionWarning(reasonCode: String, warningMessage: String)
    /**
     * Restores an earlier choice. The presenter calls this variant when no reason carries the
     * label or that reason's topMentionRecognizedAmount is not true, and calls the WithAmount
     * variant otherwise.
     */
    fun displayInitSelectedReason(loadReasonViewModel: ReasonLoadState)
    fun displayInitSelectedReasonWithAmount(loadReasonViewModel: ReasonLoadState)
    fun enableContinueButton(isEnable: Boolean)
    fun displayOutsideEEECommercialDisputeDisclaimer(interceptedReason: ContestationDecision.Pending)
}
