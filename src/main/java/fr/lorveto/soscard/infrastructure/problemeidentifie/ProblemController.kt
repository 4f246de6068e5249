package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel
import org.threeten.bp.LocalDate

/**
 * The SOS card assistant's controller (declared nowhere: written from ProblemIdentifyPresenter, which implements it,
 * and the screen and bubbles that call it): starts the flow and takes the user's answers and actions.
 */
interface ProblemController {
    fun setCountry(country: String)
    fun startFlow()
    fun answerQuestion(questionId: CardQuestion, answerId: Int)
    fun setDate(date: LocalDate, isEndOfStay: Boolean)
    fun loadCard(card: CommonCardDisplayModelValue)
    fun onRefreshCard()
    fun onShowCardDetails()
    fun onDisplayModel(isError: Boolean, displayModel: DetectedProblemDisplayModel)
    fun onDismissDialog()
    fun onRetryAction()
    fun onCardReplacement()
    fun onCardDetails()
    fun onContactRequest()
    fun onCardLockRequest()
    fun onCancelAction()
    fun onCloseAction()
    fun onRetrySend()
    fun onSendCountry()
    fun onCancelCountry()
    fun onBlockCard()
    fun onRefuseCard()
    fun onCardPinChange()
    fun onUnblockCard()
    fun onFinishFlow()
    fun resetPending()
    fun onConfirmRequest()
    fun onNextStep()
    fun onBackStep()
    fun onStopFlow()
    fun onRequestAgain()
    fun submitNumber(number: String)
    fun onCardRenewed()
    fun onPinReset()
    fun onAbortAction()
    fun onPreviousStep()
    fun onCardAction()
    fun onConfirmAction()
    fun onShowHelp()
    fun onCompleteAction()
    fun onOpenSettings()
}
