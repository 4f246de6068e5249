/*
 * Runs the reason-choice step by loading reasons for the selected operations, saving the chosen
 * reason in the shared ConfigurationInMemory and asking the presenter to render each change.
 * createReason fetches reasons and caches them in inMemory.reasons. selectReason sends a code
 * through ReasonInterceptor and applies it only on a ShouldConfirm decision; a confirmed pending
 * reason arrives later through onReasonIntercepted. Most public mutators end by calling
 * presenter.showValidation with ReasonValidator.isValid, which reads the same in-memory state, so
 * state is written before validation runs.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.interactor

import fr.lorveto.smartcontestation.common.domain.ContestationDecision
import fr.lorveto.smartcontestation.common.domain.SmartContestationReason as Reason
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonPresenter
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ChooseReasonRepository
import fr.lorveto.smartcontestation.configuration.choosereason.repository.SmartContestationChooseReasonRequest as ChooseReasonRequest
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ChooseReasonResult
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType
import java.math.BigDecimal

class ChooseReasonInteractor(
    private val presenter: ChooseReasonPresenter,
    private val repository: ChooseReasonRepository,
    private val inMemory: ConfigurationInMemory,
    private val validationDelegate: ReasonValidator,
    private val selectedReasonInterceptor: ReasonInterceptor,
) {


    fun onReasonIntercepted(interceptedReason: ContestationDecision.Pending) {
        // interceptReason stores the pending reason as ShouldConfirm, then the reason is applied
        // exactly as a directly accepted one.
        applyReason(selectedReasonInterceptor.interceptReason(interceptedReason).reason)
        presenter.showValidation(validationDelegate.isValid())
    }

    fun applyReason(reason: Reason) {
        inMemory.selectedReasonCode = reason.code
        inMemory.disclaimerText = reason.disclaimerText
        inMemory.selectedReasonLabel = reason.label
        inMemory.exigenceAttachment = reason.exigenceAttachement
        // Reasons needing a recognized amount keep the current amount; the others clear it, so an
        // amount entered for an earlier reason does not stay in the configuration.
        if (reason.topMentionRecognizedAmount) {
            presenter.showCardLostReason(
                reason.label,
                reason.topMentionFactDescription
            )
        } else {
            inMemory.recognizedAmount = null
            presenter.showReason(
                reason.label,
                reason.topMentionFactDescription
            )
        }
    }

    fun clearSelection() {
        inMemory.selectedReasonCode = ""
        inMemory.disclaimerText = ""
        inMemory.selectedReasonLabel = ""
        inMemory.exigenceAttachment = null
        inMemory.recognizedAmount = null
        // Status goes back to None, so the next selectReason runs the interceptor's confirmation
        // checks again instead of being accepted as a pending answer.
        selectedReasonInterceptor.reset()
        presenter.showValidation(validationDelegate.isValid())
    }

    fun createReason() {
        // One entry per operation type is kept, e.g. three operations of two types give size 2 and
        // MIXTE, and a single type gives that type; no operations also gives MIXTE.
        val operationTypes = inMemory.selectedOperations.values.distinctBy { it.operationType }
        val operationType =
            if (operationTypes.size == 1) operationTypes[0].operationType else OperationType.MIXTE
        // The item count is the number of selected operations, not the number of distinct types.
        resolveReasons(
            chooseReason(
                operationType,
                inMemory.selectedOperations.size,
                inMemory.isCardLost,
            )
        )
    }

    private fun resolveReasons(result: ChooseReasonResult) {
        when (result) {
            is ChooseReasonResult.Success -> {
                // Stores the reasons
                inMemory.reasons = result.reasons
                presenter.showReasons(result.reasons)
            }

            is ChooseReasonResult.Failure -> {
                presenter.showError(result.exception)
            }
        }
    }

    private fun chooseReason(
        operationType: OperationType,
        nbItems: Int,
        isCardStolenOrLost: Boolean,
    ): ChooseReasonResult =
        repository.loadReasons(
            ChooseReasonRequest(
                operationType.name,
                isCardStolenOrLost,
                nbItems,
            )
        )

    /**
     * Re-renders the stored selection and does nothing when no code is stored or the code is not
     * among the cached reasons.
     */
    fun restoreSelectedReason() {
        if (inMemory.selectedReasonCode.isNotEmpty()) {
            val reason = inMemory.reasons.firstOrNull { it.code == inMemory.selectedReasonCode }
            if (reason != null) {
                // Same amount rule as applyReason, applied before the amount is displayed.
                if (!reason.topMentionRecognizedAmount) {
                    inMemory.recognizedAmount = null
                }
                // A null amount is shown as empty text; toPlainString avoids exponent form, e.g.
                // 1E+2 becomes "100".
                val amountText = inMemory.recognizedAmount?.toPlainString() ?: ""
                presenter.showSelectedReason(
                    inMemory.isCardLost,
                    inMemory.reasons,
                    reason.label,
                    reason.topMentionFactDescription,
                    amountText,
                    inMemory.description,
                )
                presenter.showValidation(validationDelegate.isValid())
            }
        }
    }

    /**
     * Reasons depend on isCardLost, so any answer wipes the selection and the cached reasons; a
     * null answer shows the question again and leaves isCardLost unchanged.
     */
    fun onCardLostSelected(cardLost: Boolean?) {
        inMemory.selectedReasonCode = ""
        inMemory.disclaimerText = ""
        inMemory.selectedReasonLabel = ""
        inMemory.exigenceAttachment = null
        inMemory.reasons = emptyList()
        inMemory.recognizedAmount = null
        if (cardLost == null) { // not answered
            presenter.showCardLostQuestion()
        } else {
            inMemory.isCardLost = cardLost
            createReason()
        }
    }

    fun selectReason(reasonCode: String) {
        // An unknown code changes nothing, but validation is still refreshed below.
        inMemory.reasons.firstOrNull { it.code == reasonCode }?.let {
            val status = selectedReasonInterceptor.handleReason(it, inMemory.selectedCard.cardType)
            // A Pending decision means confirmation is awaited, so the reason is not applied until
            // onReasonIntercepted.
            if (status is ContestationDecision.ShouldConfirm) {
                applyReason(it)
            }
        }
        presenter.showValidation(validationDelegate.isValid())
    }

    fun updateDescription(description: String) {
        inMemory.description = description
        presenter.showValidation(validationDelegate.isValid())
    }

    fun updateRecognizedAmount(recognizedAmount: BigDecimal?) {
        inMemory.recognizedAmount = recognizedAmount
        presenter.showValidation(validationDelegate.isValid())
    }

}
