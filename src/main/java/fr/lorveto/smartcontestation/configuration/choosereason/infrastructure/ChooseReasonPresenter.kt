package fr.lorveto.smartcontestation.configuration.choosereason.infrastructure

import android.content.res.Resources
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.smartcontestation.R
import fr.lorveto.smartcontestation.common.domain.ContestationDecision
import fr.lorveto.smartcontestation.common.domain.Requirement
import fr.lorveto.smartcontestation.common.domain.SmartContestationReason
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler

/**
 * Turns the choose-reason interactor's results into the step's view calls (declared nowhere: written from
 * ChooseReasonInteractor/ReasonInterceptor, which call it, the view it drives and the component that builds it on
 * the view, the error handler, the requirement mapper and the resources). The description field's mention is the
 * reason's requirement as text ("obligatoire", "facultatif"...).
 */
class ChooseReasonPresenter(
    private val view: ChooseReasonView,
    private val errorPresenter: ContestationErrorHandler,
    private val requirementMapper: AttachmentRequirementMapper,
    private val resources: Resources,
) {

    fun showReasons(reasons: List<SmartContestationReason>) {
        view.displayReasons(reasons.map { it.toViewModel() })
    }

    fun showError(exception: NetworkException) {
        view.displayError(errorPresenter.toDisplayModel(exception))
    }

    fun showCardLostQuestion() {
        view.hideReasons()
    }

    fun showReason(label: String, factDescription: Requirement) {
        view.displaySelectedReason(label, requirementMapper.map(factDescription))
    }

    /** A reason that needs the recognized amount: the amount field shows too. */
    fun showCardLostReason(label: String, factDescription: Requirement) {
        view.displaySelectedReasonWithAmount(label, requirementMapper.map(factDescription))
    }

    fun showSelectedReason(
        isCardLost: Boolean,
        reasons: List<SmartContestationReason>,
        label: String,
        factDescription: Requirement,
        amount: String,
        description: String,
    ) {
        val state = ReasonLoadState(
            noCardOpposition = !isCardLost,
            reasons = reasons.map { it.toViewModel() },
            label = label,
            descriptionMention = requirementMapper.map(factDescription),
            amount = amount,
            description = description,
        )
        if (reasons.firstOrNull { it.label == label }?.topMentionRecognizedAmount == true) {
            view.displayInitSelectedReasonWithAmount(state)
        } else {
            view.displayInitSelectedReason(state)
        }
    }

    fun showValidation(isValid: Boolean) {
        view.enableContinueButton(isValid)
    }

    /** The reasons that put the card in opposition ask the user first. */
    fun showConfirmation(reasonCode: String, cardType: CardType) {
        view.displayOppositionWarning(
            reasonCode,
            resources.getString(R.string.smart_contestation_auto_card_opposition_popup_message)
        )
    }

    fun showPending(pending: ContestationDecision.Pending) {
        view.displayOutsideEEECommercialDisputeDisclaimer(pending)
    }

    private fun SmartContestationReason.toViewModel() = SmartContestationReasonViewModel(code, label, description)
}
