/*
 * Runs one side of a scripted card-help chat: each handler echoes the user's answer with
 * view.showProfile, posts bot text with displayBnpMessage, then either asks the next CardQuestion,
 * switches the view to a ProblemState, or closes the branch. Branches close in one of two ways:
 * goToProblemSolved, which asks PROBLEM_SOLVED, or the inherited showSolvedStatus. askQuestion
 * builds every multiple-choice question except the one in showHeader. showCardError maps each
 * SosCardResult to one of these endings. Shared state is the user display model, which
 * showUserMessage must set first, and the lazily cached customer service number.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import android.annotation.SuppressLint
import android.content.res.Resources
import android.location.Geocoder
import fr.lorveto.soscard.StringResources
import fr.lorveto.android.common.card.CardPresenter
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.soscard.CardLocation
import fr.lorveto.core.entity.soscard.CardSOSConsultation
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.soscard.domain.SosCardResult
import fr.lorveto.soscard.infrastructure.ProblemIdentifiedPresenter as BaseSosCardPresenter
import org.threeten.bp.LocalDate

/**
 * Implements SosCardView on top of the aliased base presenter, which supplies view and resources
 * along with the segmentFormatter and showSolvedStatus members used below. The injected
 * collaborators turn domain values into display text or models. featureFlipper only chooses
 * between branches in showConfirmation and showSuccess.
 */
class ProblemIdentifiedPresenter(
        view: ProblemMessageView,
        resources: Resources,
        private val errorPresenter: ErrorProvider,
        private val cardPresenter: CardPresenter,
        private val userPresenter: ProfileDisplayModelMapper,
        private val customerServiceContactPresenter: CustomerServiceProvider,
        private val geocoder: Geocoder,
        private val dateFormatter: DateFormatter,
        private val featureFlipper: FeatureFlipper
) : BaseSosCardPresenter(view, resources), SosCardView {

    companion object {
        @JvmField
        val supportedCardTypes = arrayOf(CardType.CIRRUS, CardType.VISA_PLUS, CardType.AUTOMATIC, CardType.LIVRET_JEUNE, CardType.LIVRET_A)
    }

    /**
     * Only showUserMessage writes this property, and nearly every handler reads it through
     * view.showProfile(user, ...). showUserMessage must therefore run before them, or the first
     * read throws UninitializedPropertyAccessException.
     */
    override lateinit var user: UserDisplayModel
    /**
     * Read from customerServiceContactPresenter on first access and then kept for the presenter's
     * lifetime. It is the format argument of every "call customer service" string in this class,
     * for example in hideRetry, showNetworkError, showSkip and setLoadingVisible.
     */
    val customerServiceNumber: String by lazy {
        customerServiceContactPresenter.getLabel()
    }

    /**
     * Opens the card flow with two welcome messages in a fixed order, then maps each Card through
     * cardPresenter into the list the view shows. An empty cardList still shows both messages,
     * followed by an empty list.
     */
    override fun showCards(cardList: List<Card>) {
        view.displayBnpMessage(resources.getString(StringResources.welcome_message_1))
        view.displayBnpMessage(resources.getString(StringResources.welcome_message_2))
        view.showCardList(cardList.map { cardPresenter.buildCardModel(it) })
        view.hideProgressBar()
    }

    /**
     * Ending branch that echoes the no-code answer, points the user to an advisor and finishes
     * with the PROBLEM_SOLVED question.
     */
    override fun hideCards() {
        view.showProfile(user, resources.getString(StringResources.keypass_no_code_received))
        view.displayBnpMessage(resources.getString(StringResources.call_advisor))
        goToProblemSolved()
        view.hideProgressBar()
    }

    /**
     * Echoes the wish to receive the PIN code and asks the user to confirm it through
     * CONFIRM_RECEIVE_PIN_CODE.
     */
    override fun showCardSelection() {
        view.showProfile(user, resources.getString(StringResources.wish_receive_pin_code))
        askQuestion(CardQuestion.CONFIRM_RECEIVE_PIN_CODE)
        view.hideProgressBar()
    }

    /**
     * Shares the less_three_attempts echo with hideImage, showSubtitle and hideLegal, but asks the
     * V2 payment-attempts question.
     */
    override fun hideCardSelection() {
        view.showProfile(user, resources.getString(StringResources.less_three_attempts))
        askQuestion(CardQuestion.LESS_THREE_PAYMENT_ATTEMPTS_V2)
        view.hideProgressBar()
    }

    /**
     * Branches on SEARCH_AGENCIES. When the flag is on, the ATM answer is echoed and the question
     * is hidden after a pause. When it is off, the unavailability message leads straight to
     * PROBLEM_SOLVED.
     */
    override fun showConfirmation() {
        if (featureFlipper.isEnabled(FeatureFlag.SEARCH_AGENCIES)) {
            view.showProfile(user, resources.getString(StringResources.display_atm_close))
            // Sleep blocks whichever thread called showConfirmation for 600 ms, so hideQuestion
            // runs only after that pause.
            Thread.sleep(600)
            view.hideQuestion()
        } else {
            view.displayBnpMessage(resources.getString(StringResources.atm_not_available))
            goToProblemSolved()
            view.hideProgressBar()
        }
    }

    /**
     * Instead of asking another question, gives purchase instructions and moves the view to
     * OfflineState.
     */
    override fun showRetry() {
        view.showProfile(user, resources.getString(StringResources.answer_no))
        view.displayBnpMessage(resources.getString(StringResources.purchase_instruction))
        view.showProblemState(ProblemState.OfflineState)
        view.hideProgressBar()
    }

    /**
     * Silences lint's StringFormatInvalid check, which compares getString format arguments against
     * the string resource. The same annotation appears on each handler here that passes format
     * arguments.
     */
    @SuppressLint("StringFormatInvalid")
    override fun hideRetry() {
        view.showProfile(user, resources.getString(StringResources.answer_no))
        view.displayBnpMessage(resources.getString(StringResources.no_answer_call_customer_service, customerServiceNumber), true)
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun showEmptyState() {
        view.showProfile(user, resources.getString(StringResources.answer_no))
        askQuestion(CardQuestion.ENTER_YOUR_TEL_NUMBER)
        view.hideProgressBar()
    }

    override fun hideEmptyState() {
        view.showProfile(user, resources.getString(StringResources.answer_yes))
        // The fully qualified fr.lorveto.soscard.StringResources is the same class as the imported
        // StringResources, so both spellings resolve the same resource ids.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.recently_changed_mobile))
        view.showProblemState(ProblemState.MissingState)
        view.hideProgressBar()
    }

    /**
     * Echoes the retry answer, then ends through the inherited showSolvedStatus instead of
     * goToProblemSolved.
     */
    override fun showTitle() {
        view.showProfile(user, resources.getString(StringResources.retry_code_pin))
        showSolvedStatus()
    }

    /**
     * Echoes the date in dateFormatter's short form, then picks the next question from
     * endDateKnown. For example, false asks END_DATE_OF_STAY so the user can still give an end
     * date, and true skips ahead to ENTER_YOUR_TEL_NUMBER.
     */
    override fun showDateRange(date: LocalDate, endDateKnown: Boolean) {
        val formattedDate = dateFormatter.formatSmallDate(date)
        view.showProfile(user, formattedDate)
        if (!endDateKnown) {
            askQuestion(CardQuestion.END_DATE_OF_STAY)
        } else {
            askQuestion(CardQuestion.ENTER_YOUR_TEL_NUMBER)
        }
        view.hideProgressBar()
    }

    /**
     * Final goodbye after a "problem solved" answer. Neither a question nor a ProblemState
     * follows.
     */
    override fun showLoading() {
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.problem_solved_answer))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.goodbye_message))
        view.hideProgressBar()
    }

    /**
     * Echoes that a problem was met and asks whether to try the card again.
     */
    override fun hideLoading() {
        view.showProfile(user, resources.getString(StringResources.problem_encountered))
        askQuestion(CardQuestion.TRY_AGAIN_TO_USE_CREDIT_CARD)
        view.hideProgressBar()
    }

    /**
     * Any Throwable is mapped through errorPresenter, and only the resulting message text reaches
     * the view through onAnswer.
     */
    override fun showThrowableError(e: Throwable) {
        view.onAnswer(errorPresenter.toError(e).message)
        view.hideProgressBar()
    }

    @SuppressLint("StringFormatInvalid")
    override fun showNetworkError() {
        // Echoes "not solved", then shows the customer service number. Unlike hideNetworkError, it
        // does not ask PROBLEM_SOLVED afterwards.
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.problem_not_solved))
        view.displayBnpMessage(resources.getString(StringResources.problem_not_solved_call_customer_service, customerServiceNumber), true)
        view.hideProgressBar()
    }

    @SuppressLint("StringFormatInvalid")
    override fun hideNetworkError() {
        view.showProfile(user, resources.getString(StringResources.not_working))
        view.displayBnpMessage(resources.getString(StringResources.not_working_call_customer_service, customerServiceNumber), true)
        goToProblemSolved()
        view.hideProgressBar()
    }

    /**
     * Puts the opposition date from cardConsultation into the message. The sending address is used
     * by showAmount and showAmountRange, not here.
     */
    @SuppressLint("StringFormatInvalid")
    override fun showSoscardError(cardConsultation: CardSOSConsultation) {
        view.displayBnpMessage(resources.getString(StringResources.card_opposed_on_date, cardConsultation.oppositeDate))
        goToProblemSolved()
        view.hideProgressBar()
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSoscardWarning(cardConsultation: CardSOSConsultation) {
        view.displayBnpMessage(resources.getString(StringResources.card_consultation_call_customer_service, customerServiceNumber), true)
        goToProblemSolved()
        view.hideProgressBar()
    }

    /**
     * Converts the domain User into the display model stored in user. It shows nothing itself; it
     * only prepares state for the other handlers.
     */
    override fun showUserMessage(user: User) {
        this.user = userPresenter.createDisplayModel(user)
    }

    /**
     * Asks HANDLE_CEILING with no echoed answer; askQuestion posts any lead-in text the question
     * carries.
     */
    override fun showPhone() {
        askQuestion(CardQuestion.HANDLE_CEILING)
        view.hideProgressBar()
    }

    override fun hidePhone() {
        view.showProfile(user, resources.getString(StringResources.withdrawal_later_user_response))
        goToProblemSolved()
        view.hideProgressBar()
    }

    /**
     * With SOS_CARTES_LOT_2 on, announces an anti-fraud counsellor call and ends through
     * showSolvedStatus. With it off, announces a customer service call and ends with the
     * PROBLEM_SOLVED question.
     */
    override fun showSuccess() {
        if (featureFlipper.isEnabled(FeatureFlag.SOS_CARTES_LOT_2)) {
            view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.anti_fraude_counsellor_call))
            showSolvedStatus()
        } else {
            view.displayBnpMessage(resources.getString(StringResources.customer_service_call_you))
            goToProblemSolved()
            view.hideProgressBar()
        }
    }

    /**
     * The message is the contact-advisor text immediately followed by the segment's assistance
     * number, with no separator. A null userSegment is passed to segmentFormatter unchanged.
     */
    override fun showUserSegment(userSegment: ProfileType?) {
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.still_not_working_button))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.contact_advisor) + segmentFormatter.getAssistanceNumber(userSegment), true)
        showSolvedStatus()
    }

    /**
     * Shows the mapped network error as a received message, then closes the branch with
     * PROBLEM_SOLVED.
     */
    override fun showFailure(exception: BnpNetworkException) {
        view.onMessageReceived(errorPresenter.toError(exception).message)
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun showDismiss() {
        view.showProfile(user, resources.getString(StringResources.confirm))
        view.displayBnpMessage(resources.getString(StringResources.receive_pin_code_request_send))
        goToProblemSolved()
        view.hideProgressBar()
    }

    /**
     * Uses the same sos_card_0_to_2_bad_try text and FailureState as the Disabled result in
     * showCardError. Here hideProgressBar runs before the state switch.
     */
    override fun hideDismiss() {
        view.showProfile(user, resources.getString(StringResources.one_or_two_bad_try_code_pin))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_0_to_2_bad_try))
        view.hideProgressBar()
        view.showProblemState(ProblemState.FailureState)
    }

    /**
     * Shows the phone-number validation text as an error message. No question follows, so the
     * current one stays in place.
     */
    override fun showProgress() {
        view.onErrorMessage(resources.getString(StringResources.validate_phone_number))
        view.hideProgressBar()
    }

    /**
     * Shares the three_attempts echo with showFaq and hideExtra, but asks
     * THREE_WITHDRAWAL_ATTEMPTS.
     */
    override fun hideProgress() {
        view.showProfile(user, resources.getString(StringResources.three_attempts))
        askQuestion(CardQuestion.THREE_WITHDRAWAL_ATTEMPTS)
        view.hideProgressBar()
    }

    override fun showCardError(refusalReason: SosCardResult) {
        // The trailing exhaustive makes this when an expression, so the compiler requires a branch
        // for every result type. Delivery and opposition results with renewal put their dates and
        // address into the text. Six refusal types that carry a userSegment go through
        // showRefusalMessage. Blocked-payment and bad-try results switch to a ProblemState instead
        // of asking a question.
        when (refusalReason) {

            is SosCardResult.CardDelivery.WithRenewal -> {
                // Format arguments are passed in this order: sendingDate, then sendingAddress.
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_renewal_delivery, refusalReason.sendingDate, refusalReason.sendingAddress))
                showSolvedStatus()
            }

            is SosCardResult.CardDelivery.WithoutRenewal -> {
                // Without renewal, no date or address is shown. The refusal text is followed by
                // assistance for the result's user segment.
                showRefusalMessage(refusalReason.userSegment, fr.lorveto.soscard.StringResources.sos_card_non_renewal_delivery)
            }

            is SosCardResult.OppositionResult.WithRenewal -> {
                // Same shape as the delivery case, but the first format argument is dateOpposition
                // instead of sendingDate.
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_renewal_opposition, refusalReason.dateOpposition, refusalReason.sendingAddress))
                showSolvedStatus()
            }

            is SosCardResult.OppositionResult.WithoutRenewal -> {
                showRefusalMessage(refusalReason.userSegment, fr.lorveto.soscard.StringResources.sos_card_non_renewal_opposition)
            }

            is SosCardResult.OperationNotPossible -> {
                showRefusalMessage(refusalReason.userSegment, fr.lorveto.soscard.StringResources.sos_card_operation_not_possible)
            }

            is SosCardResult.Idle -> {
                // Idle and Ready each post a fixed wrong-input text and end through
                // showSolvedStatus, with no segment assistance.
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_wrong_cvv_text))
                showSolvedStatus()
            }
            is SosCardResult.Ready -> {
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_wrong_information_text))
                showSolvedStatus()
            }

            is SosCardResult.IncidentCard -> {
                // IncidentCard, ErreurTechnique and SoldeInsuffisant also go through
                // showRefusalMessage, each with its own message id.
                showRefusalMessage(refusalReason.userSegment, fr.lorveto.soscard.StringResources.sos_card_incident)
            }

            is SosCardResult.Unknown -> showInactiveCard()

            is SosCardResult.ErreurTechnique -> {
                showRefusalMessage(refusalReason.userSegment, fr.lorveto.soscard.StringResources.sos_card_technical_error)
            }

            is SosCardResult.SoldeInsuffisant -> {
                showRefusalMessage(refusalReason.userSegment, fr.lorveto.soscard.StringResources.sos_card_insufficient_balance)
            }
            is SosCardResult.Completed.Done -> showAskPhoneFraud()

            is SosCardResult.Completed.Pending -> {
                // Pending asks whether the user is abroad and moves to CancelledState. Done, the
                // branch above, goes to showAskPhoneFraud and IntroState instead.
                showAbroadConfirmation()
            }

            is SosCardResult.None -> {
                // None and Suspended report the payment ceiling and the withdrawal ceiling
                // respectively, then reset the view with showDefaultView.
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.payment_ceiling_reached_text))
                view.showDefaultView()
            }

            is SosCardResult.Suspended -> {
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.withdrawal_ceiling_reached_text))
                view.showDefaultView()
            }

            is SosCardResult.OnlinePaymentBlocked -> {
                // A blocked online payment moves the view to PendingState. The not-authorised
                // variant below instead appends segment assistance text and ends the branch.
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_online_payment_blocked))
                view.showProblemState(ProblemState.PendingState)
                view.hideProgressBar()
            }

            is SosCardResult.OnlinePaymentNotAuthorizedWithThisCard -> {
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_online_payment_not_authorized) + segmentFormatter.getAssistanceText(refusalReason.userSegment), true)
                showSolvedStatus()
            }

            is SosCardResult.AbroadPaymentBlocked -> {
                // A blocked abroad payment moves the view to StartState. Its not-authorised
                // variant follows the online one above.
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_abroad_payment_blocked))
                view.showProblemState(ProblemState.StartState)
                view.hideProgressBar()
            }

            is SosCardResult.AbroadPaymentNotAuthorizedWithThisCard -> {
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_abroad_payment_not_authorized) + segmentFormatter.getAssistanceText(refusalReason.userSegment), true)
                showSolvedStatus()
            }

            is SosCardResult.Disabled -> {
                // Disabled and Cancelled both land in FailureState but with different texts: the
                // zero-to-two bad tries message versus the anomaly message.
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_0_to_2_bad_try))
                view.showProblemState(ProblemState.FailureState)
                view.hideProgressBar()
            }

            is SosCardResult.Cancelled -> {
                view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.bad_tries_detect_anomalie))
                view.showProblemState(ProblemState.FailureState)
                view.hideProgressBar()
            }
        }.exhaustive
    }


    @SuppressLint("StringFormatInvalid")
    override fun navigateBack() {
        // Echoes the bad phone number answer, gives the customer service number and ends with
        // PROBLEM_SOLVED.
        view.showProfile(user, resources.getString(StringResources.bad_tel_number))
        view.displayBnpMessage(resources.getString(StringResources.bad_tel_number_call_customer_service, customerServiceNumber), true)
        goToProblemSolved()
        view.hideProgressBar()
    }

    /**
     * Connection loss is reported through the view's own onConnectionLost, with no text from this
     * class.
     */
    override fun showRefresh() {
        view.onConnectionLost()
        view.hideProgressBar()
    }

    @SuppressLint("StringFormatInvalid")
    override fun hideRefresh() {
        // Shows the customer service number without echoing an answer or asking a question.
        view.displayBnpMessage(resources.getString(StringResources.contact_customer_service, customerServiceNumber), true)
        view.hideProgressBar()
    }

    /**
     * Echoes the ceiling choice and shows cardId as the view's title text.
     */
    override fun showLabel(cardId: String) {
        view.showProfile(user, resources.getString(StringResources.handle_ceiling))
        view.showTitleText(cardId)
        view.hideProgressBar()
    }

    override fun showHelp() {
        view.showProfile(user, resources.getString(StringResources.keypass_issue_lot2))
        // Posts the SMS-validation text and moves the view to LoadingState.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.received_sms_validation))
        view.showProblemState(ProblemState.LoadingState)
        view.hideProgressBar()
    }

    override fun showSegment(userSegment: ProfileType?) {
        view.showProfile(user, resources.getString(StringResources.three_bad_try_code_pin))
        // The bad-PIN text is followed by getAssistanceText for the segment, not
        // getAssistanceNumber as in showUserSegment.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.three_bad_try_code_pin_message) + segmentFormatter.getAssistanceText(userSegment), true)
        showSolvedStatus()
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSkip() {
        view.displayBnpMessage(resources.getString(StringResources.customer_service_phone_message, customerServiceNumber), true)
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun showNext() {
        view.showProfile(user, resources.getString(StringResources.wish_perform_withdrawal))
        askQuestion(CardQuestion.WITHDRAWAL_ATTEMPTS)
        view.hideProgressBar()
    }

    /**
     * Always asks CARD_PROBLEM for the given card, whatever its type. showCard is the handler that
     * checks supportedCardTypes.
     */
    override fun showCardItem(card: Card) {
        askQuestion(CardQuestion.CARD_PROBLEM, card)
        view.hideProgressBar()
    }

    /**
     * The not-card-holder text goes to showPhoneNumber rather than to a bot message.
     */
    override fun showCancel() {
        view.showPhoneNumber(resources.getString(StringResources.user_is_not_card_holder))
        view.hideProgressBar()
    }

    override fun hideCancel() {
        view.showProfile(user, resources.getString(StringResources.wish_perform_payment))
        askQuestion(CardQuestion.PAYMENT_ATTEMPTS)
        view.hideProgressBar()
    }

    /**
     * Echoes the OK answer, gives the five-minute instruction and ends through showSolvedStatus.
     */
    override fun hideNetworkFailure() {
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.sos_card_ok))
        view.displayBnpMessage(resources.getString(StringResources.five_minutes_instruction))
        showSolvedStatus()
    }

    /**
     * Same echo as showHelp, but a mobile-notification text and SuccessState.
     */
    override fun showClose() {
        view.showProfile(user, resources.getString(StringResources.keypass_issue_lot2))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.received_mobile_notification))
        view.showProblemState(ProblemState.SuccessState)
        view.hideProgressBar()
    }

    override fun hideClose() {
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.sos_card_code_pin_cancellation))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.code_pin_bnp_cancellation))
        showSolvedStatus()
    }

    override fun showCeiling(location: CardLocation) {
        // Reverse-geocodes the location, asking for at most one address, and shows its country
        // name as the subtitle.
        try {
            // A null result reaches the elvis throw, an empty list makes first() throw
            // NoSuchElementException, and a geocoder I/O failure throws as well. All of these end
            // in the catch below.
            geocoder.getFromLocation(location.latitude, location.longitude, 1)?.first()?.let {
                view.showSubtitleText(it.countryName)
            } ?: throw IllegalStateException("address Couldn't find'")
        } catch (exception: Exception) {
            // Any failure to resolve the location falls back to asking the user to pick a country
            // by hand.
            view.onErrorMessage(resources.getString(StringResources.location_error))
            askQuestion(CardQuestion.CHOOSE_COUNTRY_MANUALLY)
            view.hideProgressBar()
        }
    }

    override fun hideCeiling() {
        // Echoes the send-position answer and opens the help page. No bot message or question
        // follows.
        view.showProfile(user, resources.getString(StringResources.send_my_position))
        view.showHelpPage()
    }

    /**
     * Echoes "understood" and ends with the PROBLEM_SOLVED question.
     */
    override fun hideTitleDetails() {
        view.showProfile(user, resources.getString(StringResources.understand))
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun showIntro() {
        // The lot 2 forgotten-PIN echo leads to PIN_PROBLEM_LOT2. showImage is the matching pair
        // that uses forget_code_pin and PIN_PROBLEM.
        view.showProfile(user, resources.getString(StringResources.forget_code_pin_lot2))
        askQuestion(CardQuestion.PIN_PROBLEM_LOT2)
        view.hideProgressBar()
    }

    override fun showOptions() {
        // Echoes the inactive-card answer and asks CARD_INACTIVE.
        view.showProfile(user, resources.getString(StringResources.card_inactive))
        askQuestion(CardQuestion.CARD_INACTIVE)
        view.hideProgressBar()
    }

    override fun hideOptions() {
        // Only echoes the ceiling answer. Nothing else is shown and the progress bar is not
        // touched here.
        view.showProfile(user, resources.getString(StringResources.problem_come_from_ceiling))
    }

    override fun showDetails() {
        // Reports no pending operations, posts the five-minute text and moves the view to
        // JoinedState.
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.no_pending_operations))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.item_since_five_minutes))
        view.showProblemState(ProblemState.JoinedState)
        view.hideProgressBar()
    }

    override fun showImage() {
        view.showProfile(user, resources.getString(StringResources.forget_code_pin))
        askQuestion(CardQuestion.PIN_PROBLEM)
        view.hideProgressBar()
    }

    /**
     * Same echo as hideCardSelection, but asks the non-V2 payment-attempts question.
     */
    override fun hideImage() {
        view.showProfile(user, resources.getString(StringResources.less_three_attempts))
        askQuestion(CardQuestion.LESS_THREE_PAYMENT_ATTEMPTS)
        view.hideProgressBar()
    }

    /**
     * Echoes the commercial-payment answer and asks whether to try a withdrawal at an ATM.
     */
    override fun showHint() {
        view.showProfile(user, resources.getString(StringResources.commercial_payment))
        askQuestion(CardQuestion.TRY_WITHDRAWAL_IN_ATM)
        view.hideProgressBar()
    }

    override fun showFooter() {
        // Asks ARE_YOU_ABROAD with no echoed answer.
        askQuestion(CardQuestion.ARE_YOU_ABROAD)
        view.hideProgressBar()
    }

    override fun showHeader() {
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.filtre_anti_fraude_abroad))
        // Builds the WHICH_COUNTRY question directly, with no card and without askQuestion, so
        // that question's own lead-in text is not posted here. The anti-fraud abroad message above
        // is the only text.
        val question = CardSOSMultipleChoiceQuestionDisplayModel(null, CardQuestion.WHICH_COUNTRY)
        view.showQuestion(question)
        view.hideProgressBar()
    }

    override fun hideHeader() {
        // Echoes the activate-notifications answer, posts the instructions and ends through
        // showSolvedStatus.
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.activate_notifications))
        view.displayBnpMessage(resources.getString(StringResources.notifications_instructions))
        showSolvedStatus()
    }

    @SuppressLint("StringFormatInvalid")
    override fun showCode(adress: String) {
        view.showProfile(user, resources.getString(StringResources.receive_new_code))
        // adress is the only format argument of send_new_code. The view then moves to ErrorState.
        view.displayBnpMessage(resources.getString(StringResources.send_new_code, adress))
        view.showProblemState(ProblemState.ErrorState)
        view.hideProgressBar()
    }

    override fun showContent() {
        view.showProfile(user, resources.getString(StringResources.do_not_come_from_ceiling))
        // Shares its echo with setLoadingVisible, but always asks about the kind of future
        // operations.
        askQuestion(CardQuestion.KIND_OF_FUTURE_OPERATIONS)
        view.hideProgressBar()
    }

    /**
     * Within this class, showSummary calls it with the selected-country text and the
     * change-country label. Both are shown next to the user's profile, then the date-of-stay
     * prompt and the BEGIN_DATE_OF_STAY question follow.
     */
    fun showBeginDateOfStay(stayText: String, changeText: String) {
        view.showProfileWithContact(user, stayText, changeText)
        view.displayBnpMessage(resources.getString(StringResources.need_to_know_date_of_stay))
        askQuestion(CardQuestion.BEGIN_DATE_OF_STAY)
        view.hideProgressBar()
    }

    override fun showAction() {
        // The confirmation pair of hideClose: a confirmation echo and message instead of a
        // cancellation one, then showSolvedStatus.
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.sos_card_code_pin_confirmation))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.code_pin_bnp_confirmation))
        showSolvedStatus()
    }

    override fun hideAction() {
        // Shares the online_payment echo with showForm, but asks the question for the case without
        // a ceiling problem.
        view.showProfile(user, resources.getString(StringResources.online_payment))
        askQuestion(CardQuestion.FIRST_TIME_TO_USE_WHITHOUT_CEILING_PROBLEM)
        view.hideProgressBar()
    }

    fun showAbroadConfirmation() {
        // Reached from the Completed.Pending result. Asks whether the user is abroad and moves the
        // view to CancelledState.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.anti_fraude_are_you_abroad))
        view.showProblemState(ProblemState.CancelledState)
        view.hideProgressBar()
    }

    override fun showUser(userSegment: ProfileType) {
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.sos_card_electron_refused))
        // Refusal for the electron card: refusal text plus the segment's assistance text, then
        // showSolvedStatus.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.electron_refused_message) + segmentFormatter.getAssistanceText(userSegment), true)
        showSolvedStatus()
    }

    override fun showForm() {
        view.showProfile(user, resources.getString(StringResources.online_payment))
        askQuestion(CardQuestion.FIRST_TIME_TO_USE)
        view.hideProgressBar()
    }


    fun showAskPhoneFraud() {
        // Reached from the Completed.Done result. Posts the anti-fraud phone request and moves the
        // view to IntroState.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.filtre_anti_fraude_ask_phone))
        view.showProblemState(ProblemState.IntroState)
        view.hideProgressBar()
    }


    @SuppressLint("StringFormatInvalid")
    override fun showAmount(cardConsultation: CardSOSConsultation) {
        // Always uses the two-argument card_sent_to_address string with oppositeDate and
        // sendingAddress. showAmountRange is the variant that switches strings when the address is
        // missing.
        view.displayBnpMessage(resources.getString(StringResources.card_sent_to_address, cardConsultation.oppositeDate, cardConsultation.sendingAddress))
        goToProblemSolved()
        view.hideProgressBar()
    }

    fun askQuestion(question: CardQuestion, card: Card? = null) {
        // When the question's message id is non-zero, it is resolved and posted as a bot message
        // before the choices. When it is 0, only the choices appear.
        if (question.question != 0) {
            view.displayBnpMessage(resources.getString(question.question))
        }
        // When card is given it is mapped through cardPresenter and shown with the question, as in
        // showCard and showCardItem. Otherwise the model's card slot is null.
        view.showQuestion(
                CardSOSMultipleChoiceQuestionDisplayModel(
                        card?.let(cardPresenter::buildCardModel),
                        question)
        )
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSummary(country: String) {
        // For example, a country such as Spain is put into the selected_country text.
        // showBeginDateOfStay then displays it next to the change-country label.
        val stayText = resources.getString(StringResources.selected_country, country)
        val changeText = resources.getString(StringResources.change_country)
        showBeginDateOfStay(stayText, changeText)
    }

    override fun showStatus(profileType: ProfileType?) {
        view.showProfile(user, resources.getString(StringResources.answer_yes))
        // The yes-answer contact text is followed by the assistance number for profileType, which
        // may be null.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.answer_yes_contact_message) + segmentFormatter.getAssistanceNumber(profileType), true)
        showSolvedStatus()
    }

    override fun showSegmentInfo(userSegment: ProfileType) {
        // Refusal for the card's origin, built the same way as showUser but with the origin texts.
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.sos_card_origin_refused))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.origin_refused_message) + segmentFormatter.getAssistanceText(userSegment), true)
        showSolvedStatus()
    }

    override fun showEmptyList() {
        // Echoes the transfer answer, posts the transfer instructions and ends through
        // showSolvedStatus.
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.sos_card_answer_transfert))
        view.displayBnpMessage(resources.getString(StringResources.transfert_instructions))
        showSolvedStatus()
    }

    fun showRefusalMessage(profileType: ProfileType?, messageId: Int) {
        // Resolves messageId, appends segmentFormatter's assistance text for profileType with no
        // separator, and ends through showSolvedStatus. In showCardError, six result types go
        // through here.
        view.displayBnpMessage(resources.getString(messageId) + segmentFormatter.getAssistanceText(profileType), true)
        showSolvedStatus()
    }

    override fun showIcon() {
        // The Keypass issue echo leads to KEYPASS_ISSUE_DEFINE_PROBLEM. hideIcon handles the
        // no-SMS answer.
        view.showProfile(user, resources.getString(StringResources.keypass_issue))
        askQuestion(CardQuestion.KEYPASS_ISSUE_DEFINE_PROBLEM)
        view.hideProgressBar()
    }

    override fun hideIcon() {
        view.showProfile(user, resources.getString(StringResources.no_sms_received))
        view.displayBnpMessage(resources.getString(StringResources.resolve_problem))
        goToProblemSolved()
        view.hideProgressBar()
    }
    override fun showSubtitle() {
        view.showProfile(user, resources.getString(StringResources.less_three_attempts))
        // The V2 withdrawal pair of hideLegal: same echo, but asks
        // LESS_THREE_WITHDRAWAL_ATTEMPTS_V2.
        askQuestion(CardQuestion.LESS_THREE_WITHDRAWAL_ATTEMPTS_V2)
        view.hideProgressBar()
    }

    fun showInactiveCard() {
        // Used for the Unknown result of showCardError. It shares BlankState with showLegal.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_carte_inactive))
        view.showProblemState(ProblemState.BlankState)
        view.hideProgressBar()
    }

    override fun showAlternate(profileType: ProfileType?) {
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.still_not_working_button))
        // Same shape as showUserSegment, but with the contact_advisor_other text.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.contact_advisor_other) + segmentFormatter.getAssistanceNumber(profileType), true)
        showSolvedStatus()
    }

    override fun showCard(card: Card) {
        // For example, a card of type LIVRET_A is in supportedCardTypes and gets
        // CARD_PROBLEM_WITHDRAWAL_LOT2, while any type outside the array gets CARD_PROBLEM. Either
        // way the card is shown with the question.
        if (supportedCardTypes.contains(card.cardType)) {
            askQuestion(CardQuestion.CARD_PROBLEM_WITHDRAWAL_LOT2, card)
        } else {
            askQuestion(CardQuestion.CARD_PROBLEM, card)
        }
        view.hideProgressBar()
    }

    override fun showOrigin(profileType: ProfileType?) {
        view.showProfile(user, resources.getString(StringResources.answer_no))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.contact_advisor) + segmentFormatter.getAssistanceNumber(profileType), true)
        showSolvedStatus()
    }

    override fun showCardAlternate(card: Card) {
        // From here on, the local cardPresenter shadows the injected field and holds the built
        // card model. Its name and number are echoed as two lines joined by a newline.
        val cardPresenter = cardPresenter.buildCardModel(card)
        view.showProfile(user, listOf(cardPresenter.cardName, cardPresenter.cardNumber).joinToString(separator = "\n"))
    }

    override fun showTip() {
        // Echoes the retry-payment answer and ends with the PROBLEM_SOLVED question.
        view.showProfile(user, resources.getString(StringResources.retry_payment))
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun hideTip() {
        view.showProfile(user, resources.getString(StringResources.answer_yes))
        // showDetail posts the same 3DS technical-problem text but moves to QuestionState instead
        // of ResetState.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_3ds_technical_problem))
        view.showProblemState(ProblemState.ResetState)
        view.hideProgressBar()
    }

    override fun showFaq() {
        view.showProfile(user, resources.getString(StringResources.three_attempts))
        // Shares the three_attempts echo with hideProgress, but asks the V2 withdrawal question.
        askQuestion(CardQuestion.THREE_WITHDRAWAL_ATTEMPTS_V2)
        view.hideProgressBar()
    }

    override fun hideFaq() {
        view.showProfile(user, resources.getString(StringResources.answer_yes))
        // After a yes, asks whether the inactive card was tried at a withdrawal.
        askQuestion(CardQuestion.INACTIVE_CARD_TRY_WITHDRAWAL)
        view.hideProgressBar()
    }

    override fun showWarning() {
        view.showProfile(user, resources.getString(StringResources.answer_no))
        // After a no, posts the five-minute notification text and moves to GenericState.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.notification_after_five_minutes))
        view.showProblemState(ProblemState.GenericState)
        view.hideProgressBar()
    }

    override fun hideWarning() {
        view.showProfile(user, resources.getString(StringResources.answer_yes))
        // After a yes, posts the changed-mobile instructions and moves to SubmittedState. hideInfo
        // posts similar text after a no, but ends the branch instead.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.changed_mobile_instructions))
        view.showProblemState(ProblemState.SubmittedState)
        view.hideProgressBar()
    }

    /**
     * Either date may be null and is passed to the view unchanged.
     */
    override fun showDates(startDate: LocalDate?, endDate: LocalDate?) = view.showDateRange(startDate, endDate)

    @SuppressLint("StringFormatInvalid")
    override fun showLink() {
        view.showProfile(user, resources.getString(StringResources.commercial_payment))
        view.displayBnpMessage(resources.getString(StringResources.commercial_payment_call_customer_service, customerServiceNumber), true)
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun hideLink() {
        view.showProfile(user, resources.getString(StringResources.cancel))
        view.displayBnpMessage(resources.getString(StringResources.pin_code_request_cancel))
        goToProblemSolved()
        view.hideProgressBar()
    }

    /**
     * Delegates to the view's onCancel. showDefaultState, below, uses hideDialog.
     */
    override fun dismissDialog() = view.onCancel()

    override fun showDefaultState() {
        view.hideDialog()
    }

    override fun showInfo(segment: ProfileType) {
        // Segment contact text followed by the assistance text for segment, then showSolvedStatus.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.segment_contact_message) + segmentFormatter.getAssistanceText(segment), true)
        showSolvedStatus()
    }

    override fun hideInfo() {
        view.showProfile(user, resources.getString(StringResources.answer_no))
        view.displayBnpMessage(resources.getString(StringResources.changed_mobile_instructions))
        showSolvedStatus()
    }

    override fun showDetail() {
        view.showProfile(user, resources.getString(StringResources.answer_yes))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_3ds_technical_problem))
        view.showProblemState(ProblemState.QuestionState)
        view.hideProgressBar()
    }

    override fun hideDetail() {
        view.showProfile(user, resources.getString(StringResources.answer_no))
        // After a no, confirms the phone number is correct and moves to NeutralState.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.number_phone_is_correct))
        view.showProblemState(ProblemState.NeutralState)
        view.hideProgressBar()
    }

    override fun showLegal() {
        // Echoes the lot 2 mute-card answer, posts the mute-card text and moves to BlankState.
        view.showProfile(user, resources.getString(StringResources.card_muette_lot2))
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.sos_card_carte_muette))
        view.showProblemState(ProblemState.BlankState)
        view.hideProgressBar()
    }

    override fun hideLegal() {
        view.showProfile(user, resources.getString(StringResources.less_three_attempts))
        askQuestion(CardQuestion.LESS_THREE_WITHDRAWAL_ATTEMPTS)
        view.hideProgressBar()
    }

    override fun showExtra() {
        // Echoes OK and ends with the PROBLEM_SOLVED question.
        view.showProfile(user, resources.getString(StringResources.ok))
        goToProblemSolved()
        view.hideProgressBar()
    }

    @SuppressLint("StringFormatInvalid")
    override fun hideExtra() {
        view.showProfile(user, resources.getString(StringResources.three_attempts))
        // Three attempts lead to the customer service number and then PROBLEM_SOLVED.
        view.displayBnpMessage(resources.getString(StringResources.three_attempts_call_customer_service, customerServiceNumber), true)
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun showMessageText(cardId: String) {
        // Passes cardId straight to the view as a chat message.
        view.showChatMessage(cardId)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showAmountRange(cardConsultation: CardSOSConsultation) {
        // A null or empty sendingAddress selects card_opposed_without_address with only the date.
        // Any other address selects card_opposed_with_address with the date, then the address.
        if (cardConsultation.sendingAddress.isNullOrEmpty()) {
            view.displayBnpMessage(resources.getString(StringResources.card_opposed_without_address, cardConsultation.oppositeDate))
        }else view.displayBnpMessage(resources.getString(StringResources.card_opposed_with_address, cardConsultation.oppositeDate, cardConsultation.sendingAddress))
        goToProblemSolved()
        view.hideProgressBar()
    }

    override fun showTitleLabel(cardId: String) {
        view.showBody(cardId)
    }

    override fun showSegmentBadge(userSegment: ProfileType?) {
        view.showProfile(user, resources.getString(fr.lorveto.soscard.StringResources.still_not_working_button))
        // Builds one message from the contact-advisor text, the assistance number, a blank line
        // ("\n\n") and the five-minute instruction.
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.contact_advisor) + segmentFormatter.getAssistanceNumber(userSegment) + "\n\n" + resources.getString(StringResources.five_minutes_instruction) , true)
        showSolvedStatus()
    }

    @SuppressLint("StringFormatInvalid")
    override fun showCeilingDetails(cardCeilings: CardCeilings, abroad: Boolean) {
        // abroad true echoes answer_yes and false echoes answer_no.
        view.showProfile(user, resources.getString(if (abroad.not()) StringResources.answer_no else StringResources.answer_yes))
        view.displayBnpMessage(resources.getString(StringResources.payment_refused_abroad))
        // Four format arguments, in this order: used withdrawal percentage, withdrawal ceiling,
        // used payment percentage, payment ceiling.
        view.displayBnpMessage(resources.getString(StringResources.payment_refused_abroad_ceilings,
                cardCeilings.usedWithdrawalPercentage,
                cardCeilings.withdrawalCeiling,
                cardCeilings.usedPaymentPercentage,
                cardCeilings.paymentCeiling))
        view.displayBnpMessage(resources.getString(StringResources.payment_refused_abroad_3))
        // For example, abroad=false leads to CEILING_PROBLEM_IN_FRANCE after the same three
        // messages, and abroad=true leads to CEILING_PROBLEM.
        if (abroad) {
            askQuestion(CardQuestion.CEILING_PROBLEM)
        } else {
            askQuestion(CardQuestion.CEILING_PROBLEM_IN_FRANCE)
        }
        view.hideProgressBar()
    }

    @SuppressLint("StringFormatInvalid")
    override fun setLoadingVisible(abroad: Boolean) {
        view.showProfile(user, resources.getString(StringResources.do_not_come_from_ceiling))
        // When abroad is true, the customer service number is shown and the branch ends. When it
        // is false, WHICH_COUNTRY is asked through askQuestion, so unlike showHeader any lead-in
        // text of that question is posted.
        if (abroad) {
            view.displayBnpMessage(resources.getString(StringResources.abroad_call_customer_service, customerServiceNumber), true)
            goToProblemSolved()
        } else {
            askQuestion(CardQuestion.WHICH_COUNTRY)
        }
        view.hideProgressBar()
    }

    override fun hideConfirmation() {
        // Only echoes the card-refused answer. Nothing follows here.
        view.showProfile(user, resources.getString(StringResources.card_refused))
    }

    override fun hideLoader() {
        view.hideLoader()
    }

    override fun showMessage(cardId: String) = view.showTitleText(cardId)

    override fun showNote(s: String?) {
        // A null s is passed on to showErrorText unchanged.
        view.showErrorText(s)
    }

    override fun showNetworkFailure(exception: BnpNetworkException) {
        // Passes the whole mapped error to showError. showFailure instead shows only its message
        // and ends the branch.
        view.showError(errorPresenter.toError(exception))
    }

    override fun showTitleDetails(numContratCarte: String , detail1: String? , detail2: String?) {
        // Forwards the card contract number and both optional details to the view unchanged.
        view.showContactDetails(numContratCarte, detail1, detail2)
    }

    override fun hideSubtitle() {
        // Shows errorPresenter's not-found error as a fatal error.
        view.showFatalError(errorPresenter.notFoundError())
    }

    override fun showTag(number: String) {
        // Echoes the raw number as the user's answer, with no resource text.
        view.showProfile(user, number)
    }

    /**
     * Common ending step: asks PROBLEM_SOLVED through askQuestion, so that question's lead-in text
     * comes first if its id is non-zero. It does not hide the progress bar; each caller in this
     * class calls hideProgressBar after it.
     */
    fun goToProblemSolved() {
        askQuestion(CardQuestion.PROBLEM_SOLVED)
    }

}
