/*
 * Turns the user's answers in a card-trouble question flow into calls on
 * ProblemeIdentifieInteractor and sends analytics events for them. loadCard must run first,
 * because cardId and numContratCarte are lateinit and most handlers read them. The stay dates are
 * filled by setDate, and the country by setCountry; submitNumber later reads all three.
 * answerQuestion picks a private handler from the CardQuestion, and each handler maps an answer
 * resource id to one interactor call, ignoring ids it does not list. isActionPending is shared by
 * startFlow, handleTelNumberAnswer, resetPending and submitNumber, so the card notice is requested
 * at most once per pending cycle.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import android.content.res.Resources
import fr.lorveto.soscard.StringResources
import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.sanitize
import fr.lorveto.soscard.SosCardStringResources
import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardQuestion.*
import fr.lorveto.soscard.interactor.identificationprobleme.ParamsRequest
import fr.lorveto.soscard.interactor.problemeidentifie.ProblemeIdentifieInteractor
import org.threeten.bp.LocalDate

class ProblemIdentifyPresenter(
    private val aggregate: ProblemeIdentifieInteractor,
    private val deviceManager: DeviceInfoManager,
    private val dateFormatter: DateFormatter,
    private val analytics: AnalyticsTracker2,
    private val resources: Resources,
    private val featureFlipper: FeatureFlipper
) : ProblemController {
    /**
     * Set only by loadCard. Any handler that reads it before loadCard throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardId: String
    private lateinit var numContratCarte: String
    /**
     * Holds card.cardNumber, while cardLabel holds card.cardName. Both are passed with
     * numContratCarte to showContactForm.
     */
    private var cardBrand: String? = null
    private var cardLabel: String? = null
    /**
     * Copied from card.isVirtual in loadCard. When true, every PIN_DIGIT-gated branch takes its
     * fallback whatever the flag says.
     */
    private var isBlocked = false

    /**
     * Filled by setDate(date, false). It is read by the END_DATE_OF_STAY path and by submitNumber
     * when a country is set, so either of those throws if this was never set.
     */
    private lateinit var dateBeginOfStay: LocalDate
    private lateinit var dateEndOfStay: LocalDate
    /**
     * Stays null until setCountry runs. submitNumber uses that nullness to pick which
     * validateAndSaveStay overload to call.
     */
    private var country: String? = null
    /**
     * Gate shared by startFlow and handleTelNumberAnswer. Once set, neither asks for the card
     * notice again until resetPending or submitNumber clears it.
     */
    private var isActionPending = false

    /**
     * The country is stored before validation, so onSendCountry and submitNumber see the value
     * whatever validateCountry decides.
     */
    override fun setCountry(country: String) {
        this.country = country
        aggregate.validateCountry(country)
    }

    /**
     * A second call while the flag is still set does nothing.
     */
    override fun startFlow() {
        if (!isActionPending) {
            aggregate.showCardNotice()
            isActionPending = true
        }
    }

    /**
     * Both answers load ceilings for the card with the tablet flag and differ only in
     * includeCardCeilings: true for yes, false for no.
     */
    private fun handleCardAbroadAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerYes -> {
                val includeCardCeilings = true
                aggregate.loadCeiling(cardId, deviceManager.isTablet, includeCardCeilings)
            }
            StringResources.answerNo -> {
                val includeCardCeilings = false
                aggregate.loadCeiling(cardId, deviceManager.isTablet, includeCardCeilings)
            }
        }
    }

    /**
     * Each listed answer triggers one interactor step and one problem event. sendAnswerTracking
     * skips CARD_PROBLEM, so this problem event is the only analytics sent for the question.
     */
    private fun handleCardProblemAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerCardRefused     -> {
                aggregate.checkCardEligibility(cardId)
                trackProblem("Sos.probleme", "Carte refusee")
            }
            StringResources.answerPinForgotten     -> {
                aggregate.showCardStatus()
                trackProblem("Sos.probleme", "oubli code PIN")
            }
            StringResources.answerSecurePaymentIssue     -> {
                aggregate.showPinError()
                trackProblem("Sos.probleme", "Probleme paiement 3DS secure ou cle digitale")
            }
            StringResources.answerCardInactive         -> {
                aggregate.showBlockedCard()
                trackProblem("Sos.probleme", "Carte muette ou inactive")
            }
        }
    }

    /**
     * Covers the withdrawal variant of the card-problem question. The two refused-card answers
     * report the same "Carte refusee" value, and the problem labels match handleCardProblemAnswer,
     * so both flows report identical problem values.
     */
    fun handleCardProblemWithdrawalAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerSecurePaymentIssueLot2     -> {
                aggregate.checkKeyStatus()
                trackProblem("Sos.probleme", "Probleme paiement 3DS secure ou cle digitale")
            }
            StringResources.answerCardRefusedLot2     -> {
                aggregate.showCurrentUser()
                trackProblem("Sos.probleme", "Carte refusee")
            }
            StringResources.answerCardRefusedOtherLot2     -> {
                aggregate.showCardOwner()
                trackProblem("Sos.probleme", "Carte refusee")
            }
            StringResources.answerCardInactiveLot2         -> {
                aggregate.showCardCeilings()
                trackProblem("Sos.probleme", "Carte muette ou inactive")
            }
            StringResources.answerPinForgottenLot2     -> {
                aggregate.showCardHistory()
                trackProblem("Sos.probleme", "oubli code PIN")
            }
        }
    }

    /**
     * Takes the same answer ids as handleCeilingProblemAnswer, but the balance answer goes to
     * showCardWarning instead of checkCardBalance(cardId).
     */
    private fun handleCeilingInFranceAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerBlockCard     -> aggregate.blockCard(cardId, deviceManager.isTablet)
            StringResources.answerCheckBalance -> aggregate.showCardWarning()
        }
    }

    private fun handleCeilingProblemAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerBlockCard     -> aggregate.blockCard(cardId, deviceManager.isTablet)
            StringResources.answerCheckBalance -> aggregate.checkCardBalance(cardId)
        }
    }

    private fun handleConfirmPinAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerPinReceived -> aggregate.confirmPinCode(cardId)
            StringResources.answerPinNotReceived     -> aggregate.showNoCards()
        }
    }

    private fun handleCountryAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerCountryListed -> aggregate.showCardActions()
            StringResources.answerOtherCountry -> aggregate.showNoNumber()
        }
    }

    /**
     * answerQuestion calls this with dateBeginOfStay as minDate. The begin date is shown, so this
     * throws if the begin date was never set.
     */
    fun onEndDateOfStay(minDate: LocalDate) {
        aggregate.showSelectedDate(dateBeginOfStay)
    }

    /**
     * The pending flag is set only when the answer is answerEnterTelNumber, which blocks a
     * repeated notice until resetPending runs.
     */
    private fun handleTelNumberAnswer(answerId: Int) {
        if (!isActionPending) {
            when (answerId) {
                StringResources.answerEnterTelNumber -> {
                    aggregate.showCardNotice()
                    isActionPending = true
                }
            }
        }
    }

    /**
     * Differs from handleFirstTimeNoCeilingAnswer only in the "no" branch: showCardDetailsPanel
     * here, showCardSummary there.
     */
    private fun handleFirstTimeAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerYes -> aggregate.showCardHelp()
            StringResources.answerNo -> aggregate.showCardDetailsPanel()
        }
    }

    private fun handleFirstTimeNoCeilingAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerYes -> aggregate.showCardHelp()
            StringResources.answerNo -> aggregate.showCardSummary()
        }
    }

    private fun handleCeilingAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerChangeCeiling -> aggregate.showCardDetails(cardId)
            StringResources.answerKeepCeiling -> aggregate.showPhoneError()
        }
    }

    private fun handleInactiveCardAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerTryWithdrawal -> aggregate.showAddressForm()
            StringResources.answerNoWithdrawal  -> aggregate.showNoNetwork()
        }
    }

    /**
     * Answer ids not listed here reach no interactor call, though answerQuestion still tracks
     * them.
     */
    private fun handleDefineProblemAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerKeypassRefusedCard              -> aggregate.showCardClose()
            StringResources.answerKeypassForgottenPin                   -> aggregate.loadCardListDetails()
            StringResources.answerZeroBalance       -> aggregate.showCardList()
            StringResources.answerKeypassInactiveCard -> aggregate.showCardActionBar()
        }
    }

    /**
     * Uses the same two answer ids as handleFutureOperationsAnswer, but they lead to different
     * interactor steps.
     */
    private fun handleCardInactiveAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerLocalUse            -> aggregate.showSuccessDialog()
            StringResources.answerForeignUse -> aggregate.showCardSearch()
        }
    }

    private fun handleFutureOperationsAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerLocalUse            -> aggregate.showLoadingIndicator()
            StringResources.answerForeignUse -> aggregate.showCardFilter()
        }
    }

    /**
     * Only the first answer differs from the withdrawal variants. answerAttemptsAlternative and
     * answerCardContract map the same way in all three handlers.
     */
    private fun handleFewPaymentAttemptsAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerFewPaymentAttempts            -> aggregate.showCardWizard()
            StringResources.answerAttemptsAlternative               -> aggregate.showCardReady()
            // The contact form reads numContratCarte, which needs loadCard to have run.
            StringResources.answerCardContract              -> aggregate.showContactForm(numContratCarte, cardBrand, cardLabel)
        }
    }

    /**
     * Maps answers exactly as handleThreeWithdrawalAttemptsAnswer does.
     */
    private fun handleFewWithdrawalAttemptsAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerFewWithdrawalAttempts            -> aggregate.hideLoadingState()
            StringResources.answerAttemptsAlternative               -> aggregate.showCardReady()
            StringResources.answerCardContract              -> aggregate.showContactForm(numContratCarte, cardBrand, cardLabel)
        }
    }

    /**
     * The "cannot try again" answer shows showCardBody only for a non-virtual card with PIN_DIGIT
     * enabled. For example, isBlocked=true with the flag on leads to showCardSettings.
     */
    private fun handlePaymentAttemptsAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerCanTryAgain -> aggregate.showCardFooter()
            StringResources.answerCannotTryAgain  -> if (!isBlocked && featureFlipper.isEnabled(FeatureFlag.PIN_DIGIT)) {
                aggregate.showCardBody()
            } else {
                aggregate.showCardSettings()
            }
        }
    }

    private fun handlePinProblemAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerChangePin              -> aggregate.showErrorView()
            StringResources.answerNoPinProblem -> aggregate.showCardSort()
        }
    }

    /**
     * The same gate as handlePaymentAttemptsAnswer picks showCardBody or showCardOptions. The "no
     * PIN problem" answer is not gated.
     */
    private fun handlePinProblemAnswerV2(answerId: Int) {
        when (answerId) {
            StringResources.answerPinProblemLot2      -> if (!isBlocked && featureFlipper.isEnabled(FeatureFlag.PIN_DIGIT)) {
                aggregate.showCardBody()
            } else {
                aggregate.showCardOptions()
            }
            StringResources.answerNoPinProblemLot2 -> aggregate.showCancelDialog()
        }
    }

    /**
     * The two answer ids come from different resource holders: StringResources and
     * SosCardStringResources.
     */
    private fun handleProblemSolvedAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerProblemNotSolved              -> aggregate.hideInfoLoader()
            SosCardStringResources.answerProblemSolved -> aggregate.showRetryView()
        }
    }


    private fun handleThreeWithdrawalAttemptsAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerFewWithdrawalAttempts -> aggregate.hideLoadingState()
            StringResources.answerAttemptsAlternative -> aggregate.showCardReady()
            StringResources.answerCardContract            -> aggregate.showContactForm(numContratCarte, cardBrand, cardLabel)
        }
    }

    /**
     * answerTryAgain leads to showPhoneError here, as in handleTryAgainAnswer and for
     * answerKeepCeiling in handleCeilingAnswer.
     */
    private fun handleWithdrawalInAtmAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerTryAgain -> aggregate.showPhoneError()
            StringResources.answerNoWithdrawal -> aggregate.showNoNetwork()
        }
    }

    private fun handleTryAgainAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerTryAgain -> aggregate.showPhoneError()
            StringResources.answerDoNotTryAgain -> aggregate.showCardMenu()
        }
    }

    /**
     * Both answers use the same gate, which gives four outcomes. With a non-virtual card and
     * PIN_DIGIT on, they lead to showCardIcon or showCardPolicy; otherwise to showCardTitle or
     * showFinalStep.
     */
    fun handleWithdrawalAttemptsAnswer(answerId: Int) {
        when (answerId) {
            StringResources.answerCanTryAgain -> if (!isBlocked && featureFlipper.isEnabled(FeatureFlag.PIN_DIGIT)) {
                aggregate.showCardIcon()
            } else {
                aggregate.showCardTitle()
            }
            StringResources.answerCannotTryAgain -> if (!isBlocked && featureFlipper.isEnabled(FeatureFlag.PIN_DIGIT)) {
                aggregate.showCardPolicy()
            } else {
                aggregate.showFinalStep()
            }
        }
    }

    /**
     * For the other questions, answerId is resolved with resources.getString, so it must be a
     * string resource id. The text is sanitized and sent even when the question's handler matched
     * no answer.
     */
    private fun sendAnswerTracking(question: CardQuestion, answerId: Int) {
        // The card problem and the stay dates are not tracked as answers
        when (question) {
            CARD_PROBLEM,
            CARD_PROBLEM_WITHDRAWAL_LOT2,
            BEGIN_DATE_OF_STAY,
            END_DATE_OF_STAY -> {
            }
            else -> trackAnswer("Sos.reponse", resources.getString(answerId), "Reponse")
        }
    }

    /**
     * Sends one sanitized key/value pair under a fixed screen name and the "Aide" category.
     */
    private fun trackProblem(key: String, value: String) {
        analytics.trackButton(
            "Aide/assistant carte bancaire",
            mapOf(
                key to value.sanitize()
            ),
            "Aide"
        )
    }

    /**
     * Like trackProblem, but it adds answerKey with the constant value "1" beside the sanitized
     * answer text.
     */
    private fun trackAnswer(key: String, value: String, answerKey: String) {
        analytics.trackButton(
            "Aide/assistant carte bancaire",
            mapOf(
                key to value.sanitize(),
                answerKey to "1"
            ),
            "Aide"
        )
    }

    /**
     * The handler runs before the tracking call, so an event still goes out when the handler
     * ignored answerId. Paired questions, such as the two country questions and the V2 attempt
     * questions, share one handler.
     */
    override fun answerQuestion(questionId: CardQuestion, answerId: Int) {
        when (questionId) {
            CARD_PROBLEM -> handleCardProblemAnswer(answerId)
            CARD_PROBLEM_WITHDRAWAL_LOT2 -> handleCardProblemWithdrawalAnswer(answerId)
            KEYPASS_ISSUE_DEFINE_PROBLEM -> handleDefineProblemAnswer(answerId)
            TRY_AGAIN_TO_USE_CREDIT_CARD -> handleTryAgainAnswer(answerId)
            CARD_INACTIVE                -> handleCardInactiveAnswer(answerId)
            TRY_WITHDRAWAL_IN_ATM        -> handleWithdrawalInAtmAnswer(answerId)
            FIRST_TIME_TO_USE            -> handleFirstTimeAnswer(answerId)
            INACTIVE_CARD_TRY_WITHDRAWAL -> handleInactiveCardAnswer(answerId)
            ARE_YOU_ABROAD               -> handleCardAbroadAnswer(answerId)
            CEILING_PROBLEM              -> handleCeilingProblemAnswer(answerId)
            CEILING_PROBLEM_IN_FRANCE    -> handleCeilingInFranceAnswer(answerId)
            HANDLE_CEILING               -> handleCeilingAnswer(answerId)
            WHICH_COUNTRY                -> handleCountryAnswer(answerId)
            CHOOSE_COUNTRY_MANUALLY      -> handleCountryAnswer(answerId)
            PROBLEM_SOLVED               -> handleProblemSolvedAnswer(answerId)
            PIN_PROBLEM                  -> handlePinProblemAnswer(answerId)
            PAYMENT_ATTEMPTS             -> handlePaymentAttemptsAnswer(answerId)
            LESS_THREE_PAYMENT_ATTEMPTS  -> handleFewPaymentAttemptsAnswer(answerId)
            LESS_THREE_PAYMENT_ATTEMPTS_V2  -> handleFewPaymentAttemptsAnswer(answerId)
            CONFIRM_RECEIVE_PIN_CODE     -> handleConfirmPinAnswer(answerId)
            WITHDRAWAL_ATTEMPTS          -> handleWithdrawalAttemptsAnswer(answerId)
            THREE_WITHDRAWAL_ATTEMPTS    -> handleThreeWithdrawalAttemptsAnswer(answerId)
            THREE_WITHDRAWAL_ATTEMPTS_V2 -> handleThreeWithdrawalAttemptsAnswer(answerId)
            LESS_THREE_WITHDRAWAL_ATTEMPTS    -> handleFewWithdrawalAttemptsAnswer(answerId)
            LESS_THREE_WITHDRAWAL_ATTEMPTS_V2    -> handleFewWithdrawalAttemptsAnswer(answerId)
            KIND_OF_FUTURE_OPERATIONS    -> handleFutureOperationsAnswer(answerId)
            FIRST_TIME_TO_USE_WHITHOUT_CEILING_PROBLEM -> handleFirstTimeNoCeilingAnswer(answerId)
            ENTER_YOUR_TEL_NUMBER        -> handleTelNumberAnswer(answerId)
            // Both date questions ignore answerId.
            BEGIN_DATE_OF_STAY           -> onBeginDateOfStay()
            END_DATE_OF_STAY             -> onEndDateOfStay(dateBeginOfStay)
            PIN_PROBLEM_LOT2             -> handlePinProblemAnswerV2(answerId)
        }
        sendAnswerTracking(questionId, answerId)
    }

    /**
     * The date is stored before validateDate, so submitNumber uses the latest value whatever the
     * validation outcome.
     */
    override fun setDate(date: LocalDate, isEndOfStay: Boolean) {
        if (isEndOfStay) {
            dateEndOfStay = date
        } else {
            dateBeginOfStay = date
        }
        aggregate.validateDate(date, isEndOfStay)
    }

    /**
     * Fills the card state that the handlers read, then starts problem detection with the card id,
     * contract number and tablet flag.
     */
    override fun loadCard(card: CommonCardDisplayModelValue) {
        cardId = card.cardId
        isBlocked = card.isVirtual
        numContratCarte = card.numContratCarte
        cardBrand = card.cardNumber
        cardLabel = card.cardName
        aggregate.identifyProblem(
            ParamsRequest(
                card.cardId,
                card.numContratCarte,
                deviceManager.isTablet
            )
        )
    }

    override fun onRefreshCard() {
        aggregate.retryPendingAction()
    }

    override fun onShowCardDetails() {
        aggregate.loadStoredNumber()
    }

    /**
     * Passes the error flag and model to the interactor unchanged.
     */
    override fun onDisplayModel(isError: Boolean, displayModel: DetectedProblemDisplayModel) {
        aggregate.handleDisplayModel(isError, displayModel)
    }

    override fun onDismissDialog() {
        aggregate.showInfoPanel()
    }

    override fun onRetryAction() {
        aggregate.showCardLoader()
    }

    override fun onCardReplacement() {
        aggregate.showCardNumber(cardId)
    }

    override fun onCardDetails() {
        aggregate.showLoadingState()
    }

    override fun onContactRequest() {
        aggregate.loadLocation()
    }

    override fun onCardLockRequest() {
        aggregate.showCardHolder(cardId)
    }

    override fun onCancelAction() {
        aggregate.showCardSuccess()
    }

    override fun onCloseAction() {
        aggregate.showUserCard()
    }

    override fun onRetrySend() {
        aggregate.showCardError()
    }

    fun onBeginDateOfStay() {
        aggregate.showDefaultDate()
    }

    /**
     * Sends the stored country, which is null when setCountry has not run.
     */
    override fun onSendCountry() {
        aggregate.showMessage(country)
    }

    override fun onCancelCountry() {
        aggregate.showStatusBar()
    }

    override fun onBlockCard() {
        aggregate.showCardHeader()
    }

    override fun onRefuseCard() {
        aggregate.showEmptyState()
    }

    override fun onCardPinChange() {
        aggregate.showDetectionResult()
    }

    override fun onUnblockCard() {
        aggregate.showCardReference(cardId)
    }

    override fun onFinishFlow() {
        aggregate.showCardDialog()
    }

    /**
     * Also called at the end of submitNumber, which lets startFlow or the phone-number answer
     * request the notice again.
     */
    override fun resetPending() {
        isActionPending = false
    }

    override fun onConfirmRequest() {
        aggregate.showCardAlert()
    }

    override fun onNextStep() {
        aggregate.showSuccessView()
    }

    override fun onBackStep() {
        aggregate.hideSpinner()
    }

    override fun onStopFlow() {
        aggregate.showCardStatusBar()
    }

    override fun onRequestAgain() {
        aggregate.showRetryDialog()
    }

    /**
     * With no country, only the number and cardId are sent. With a country, both stay dates are
     * formatted, so both setDate calls must come first.
     */
    override fun submitNumber(number: String) {
        if (country == null) {
            aggregate.validateAndSaveStay(number, cardId)
        } else {
            val startDate = dateFormatter.formatSmallDate(dateBeginOfStay)
            val endDate = dateFormatter.formatSmallDate(dateEndOfStay)
            // country is a mutable property, so Kotlin cannot smart-cast it after the null check.
            // The elvis operator only satisfies the non-null parameter.
            aggregate.validateAndSaveStay(number, cardId, country ?: "", startDate, endDate)
        }
        resetPending()
    }

    override fun onCardRenewed() {
        aggregate.showCardRecap()
    }

    override fun onPinReset() {
        // Uses cardId, so loadCard must have run first.
        aggregate.resetPinCode(cardId)
    }

    override fun onAbortAction() {
        aggregate.showCardFlow()
    }

    override fun onPreviousStep() {
        aggregate.showCardPanel()
    }

    override fun onCardAction() {
        aggregate.showUserDetails()
    }

    override fun onConfirmAction() {
        aggregate.showConfirmation()
    }

    override fun onShowHelp() {
        aggregate.loadCardList()
    }

    override fun onCompleteAction() {
        // Reaches the same interactor step as the no-withdrawal answers in
        // handleInactiveCardAnswer and handleWithdrawalInAtmAnswer.
        aggregate.showNoNetwork()
    }

    override fun onOpenSettings() {
        aggregate.showCardDetail()
    }
}
