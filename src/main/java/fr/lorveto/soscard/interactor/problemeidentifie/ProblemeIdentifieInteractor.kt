/*
 * Drives a card-assistance screen by calling card, session, ceiling, location, anti-fraud and PIN
 * repositories or interactors and passing each result or error to the SosCardView presenter. The
 * reason code stored in the in-memory CardRequest is mapped by resolveProblemType to a
 * SosCardResult, which handleDisplayModel shows when the operation is possible; otherwise it shows
 * the selected card. Several calls that fail store a closure in pendingRetryAction.
 * retryPendingAction counts the attempt and replays that closure, and isRetryLimitReached stops
 * the cycle at three. Most of the remaining public methods forward one call to the presenter.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.entity.soscard.CardSOSAntiFraudConfiguration
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.interactors.card.CardCeilingManager
import fr.lorveto.core.repository.soscard.SosCardAntiFraudRepository
import fr.lorveto.core.repository.soscard.SosCardDetailRepository
import fr.lorveto.core.repository.soscard.SosCardRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.core.util.LocationProvider
import fr.lorveto.core.util.UtilityException
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.session.SessionStore.SessionException
import fr.lorveto.soscard.ReasonCodes
import fr.lorveto.soscard.domain.SosCardResult
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.OperationType
import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView
import fr.lorveto.soscard.interactor.identificationprobleme.IdentificationInteractor
import fr.lorveto.soscard.interactor.identificationprobleme.ParamsRequest
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/**
 * Dependencies are held as given. The only mutable state is failureCount and pendingRetryAction,
 * which every retrying method shares, so a later failure replaces the closure stored by an earlier
 * one.
 */
class ProblemeIdentifieInteractor(private val presenter: SosCardView,
                                  private val cardListInteractor: CardInteractor,
                                  private val sessionRepository: SessionStore,
                                  private val cardCeilingsInteractor: CardCeilingInteractor,
                                  private val cardSOSConsultationRepository: SosCardRepository,
                                  private val cardSOSPinCodeRepository: SosCardDetailRepository,
                                  private val locationManager: LocationProvider,
                                  private val cardSOSAntiFraudRepository: SosCardAntiFraudRepository,
                                  private val phoneUtil: PhoneNumberUtil,
                                  private val cardCeilingsUpdateInteractor: CardCeilingManager,
                                  private val clock: Clock,
                                  private val cardSOSDetectProblemInteractor: IdentificationInteractor,
                                  private val inMemoryCardSOSRepository: CardRequest,
                                  private val keyRepository: StatusRepository,
                                  private val cardSOSBlocageVadInteractor: PrimaryAuthorizationChecker,
                                  private val cardSOSGeoblockingInteractor: SecondaryAuthorizationChecker) {

    /**
     * Raised only by retryPendingAction, compared with 3 in isRetryLimitReached and set back to 0
     * by resetRetryState. It is public, so callers may also change it.
     */
    var failureCount = 0
    // Replayed by retryPendingAction() after a recoverable error
    private var pendingRetryAction: () -> Unit = {}
    /**
     * The comparison ignores case, so "FRANCE" gives true. A null country gives false, and so does
     * any extra character, such as a trailing space.
     */
    fun isCountryFrance() = inMemoryCardSOSRepository.country?.equals("France", true) ?: false
    /**
     * Used only by updateCardCeilings. A retry is stored only for a BusinessRuleException whose
     * code is -10 or -203. Other errors go to showFailure and leave any earlier closure in place.
     * Once the limit is reached, nothing is shown at all.
     */
    private fun handleError(cardId: String, status: Boolean, error: BnpNetworkException) {
        when {
            // This check has side effects: at the limit it hides refresh and clears the retry
            // state before returning.
            isRetryLimitReached() -> return
            error is BusinessRuleException && error.code in retryErrorCodes -> {
                pendingRetryAction = { updateCardCeilings(cardId, status) }
                presenter.showThrowableError(error)
            }
            else -> presenter.showFailure(error)
        }
    }

    /**
     * These three builders read profile.segment directly rather than through getCurrentUser, so a
     * SessionException here escapes resolveProblemType.
     */
    private fun buildCardLimitStatus() = SosCardResult.ErreurTechnique(sessionRepository.profile.segment)
    private fun buildAntiFraudStatus() = SosCardResult.Unknown
    private fun buildDefaultStatus() = SosCardResult.SoldeInsuffisant(sessionRepository.profile.segment)
    /**
     * A null or empty sendingAddress returns early through dismissDialog, and showCode is skipped.
     * Otherwise the address is passed to showCode.
     */
    fun loadStoredNumber() {
        (inMemoryCardSOSRepository.sendingAddress?.takeIf {
            it.isNotEmpty()
        } ?: return presenter.dismissDialog()).let {
            presenter.showCode(it)
        }
    }

    /**
     * The count is raised before the replay so that the replayed call's limit check sees it. With
     * three failing retries the count reaches 1, 2 and then 3, and the third failure hits the
     * limit. With nothing stored, the empty closure runs but the count still rises.
     */
    fun retryPendingAction() {
        failureCount++
        pendingRetryAction()
    }

    /**
     * The detail returned by getSosCardDetail is discarded; a call that does not throw only
     * triggers showAction. Success does not clear the retry state.
     */
    fun resetPinCode(cardId: String) {
        try {
            cardSOSPinCodeRepository.getSosCardDetail(cardId)
            presenter.showAction()
        } catch (error: BnpNetworkException) {
            when {
                isRetryLimitReached() -> return
                else -> {
                    // The stored retry replays resetPinCode, so a retry shows the action state.
                    pendingRetryAction = { resetPinCode(cardId) }
                    presenter.showThrowableError(error)
                }
            }
        }
    }

    /**
     * Shows close when the key is enabled and help otherwise.
     */
    fun checkKeyStatus() {
        if (keyRepository.getIsEnabled()) presenter.showClose() else presenter.showHelp()
    }

    /**
     * The confirmation is hidden before the lookup, so it stays hidden even when findCardById
     * throws. An Electron card, or a reason code outside the completed set, leads to showSkip.
     * Only a non-Electron card with a completed code reaches showCardRetry. No retry is stored on
     * error.
     */
    fun checkCardEligibility(cardId: String) {
        presenter.hideConfirmation()
        try {
            if (cardListInteractor.findCardById(cardId).cardType == CardType.ELECTRON || inMemoryCardSOSRepository.reasonCode !in ReasonCodes.completedReasonCodes()) {
                presenter.showSkip()
            } else {
                showCardRetry()
            }
        } catch (error: BnpNetworkException) {
            presenter.showThrowableError(error)
        }
    }

    /**
     * The card is shown before detection starts. If the lookup throws, identify never runs. If
     * identify throws, the card is already on screen and the error is shown as well.
     */
    fun identifyProblem(paramsRequest: ParamsRequest) {
        try {
            with(cardListInteractor.findCardById(paramsRequest.numCarteCrypte)) {
                presenter.showCardAlternate(this)
                cardSOSDetectProblemInteractor.identify(paramsRequest)
            }
        } catch (error: BnpNetworkException) {
            presenter.showThrowableError(error)
        }
    }

    /**
     * Works the same way as resetPinCode, but success calls showDismiss and the stored retry
     * replays confirmPinCode.
     */
    fun confirmPinCode(cardId: String) {
        try {
            cardSOSPinCodeRepository.getSosCardDetail(cardId)
            presenter.showDismiss()
        } catch (error: BnpNetworkException) {
            when {
                isRetryLimitReached() -> return
                else -> {
                    pendingRetryAction = { confirmPinCode(cardId) }
                    presenter.showThrowableError(error)
                }
            }
        }
    }

    /**
     * The loader is visible only while paymentAmount is below 600: 599 gives true and 600 gives
     * false. Errors go to showFailure and no retry is stored.
     */
    fun checkCardBalance(cardId: String) {
        try {
            cardSOSConsultationRepository.getSosCard(cardId).paymentAmount.let { presenter.setLoadingVisible(it < 600) }
        } catch (error: BnpNetworkException) {
            presenter.showFailure(error)
        }
    }

    /**
     * takeIf { true } always keeps the empty closure, so the stored action becomes a no-op.
     */
    fun resetRetryState() {
        failureCount = 0
        pendingRetryAction = {}.takeIf { true } ?: {}
    }

    /**
     * When reading the session throws, getCurrentUser returns null and nothing is shown.
     */
    fun showCurrentUser() {
        getCurrentUser()?.let { presenter.showUser(it) }
    }

    /**
     * An empty list only hides the subtitle. Otherwise the profile message is shown before the
     * cards. A network error goes to showNetworkFailure with no retry. The profile read here is
     * not guarded against SessionException.
     */
    fun loadCardList() =
        try {
            with(cardListInteractor.loadCards()) {
                when {
                    isEmpty() -> presenter.hideSubtitle()
                    else -> {
                        presenter.showUserMessage(sessionRepository.profile)
                        presenter.showCards(this)
                    }
                }
            }
        } catch (error: BnpNetworkException) {
            presenter.showNetworkFailure(error)
        }

    /**
     * The default state is shown first, and finally hides the loader on every path, including the
     * early return at the limit. Unlike the repository calls, this catches UtilityException.
     * Success clears the retry state.
     */
    fun loadLocation() {
        presenter.showDefaultState()
        try {
            presenter.showCeiling(locationManager.getLocation())
            resetRetryState()
        } catch (error: UtilityException) {
            when {
                isRetryLimitReached() -> return
                else -> {
                    this.pendingRetryAction = { loadLocation() }
                    presenter.showThrowableError(error)
                }
            }
        } finally {
            presenter.hideLoader()
        }
    }

    /**
     * Returns null when no session profile can be read.
     */
    fun createUserLabel() = getCurrentUser()?.let { SosCardResult.OperationNotPossible(it) }
    /**
     * onRetry goes to getCardCeiling. The stored closure captures all three arguments, so a replay
     * repeats the same request and display flag.
     */
    fun loadCeiling(cardId: String, onRetry: Boolean, onUserHasRight: Boolean) {
        try {
            cardCeilingsInteractor.getCardCeiling(cardId, onRetry).let { presenter.showCeilingDetails(it, onUserHasRight) }
        } catch (error: BnpNetworkException) {
            when {
                isRetryLimitReached() -> return
                else -> {
                    this.pendingRetryAction = { loadCeiling(cardId, onRetry, onUserHasRight) }
                    presenter.showThrowableError(error)
                }
            }
        }
    }

    /**
     * Returns null when toExpiredReason is null, or when no renewal is in progress and no profile
     * can be read. With a renewal in progress, the sending date and address go into WithRenewal.
     */
    fun buildLockStatus() =
        inMemoryCardSOSRepository.toExpiredReason()?.let {
            with(it) {
                if (renewalInProgress) {
                    SosCardResult.CardDelivery.WithRenewal(sendingDate, sendingAddress)
                } else {
                    getCurrentUser()?.let { SosCardResult.CardDelivery.WithoutRenewal(userSegment = it) }
                }
            }
        }

    /**
     * takeIf { true } leaves the Boolean unchanged, so France maps to Done and any other or null
     * country maps to Pending.
     */
    fun currentCountryState() = isCountryFrance().takeIf { true }.let { if (it == true) SosCardResult.Completed.Done else SosCardResult.Completed.Pending }
    private fun buildUserIdentity() = getCurrentUser()?.let { SosCardResult.IncidentCard(it) }
    /**
     * Works like buildLockStatus for opposed reasons: a sent opposed card gives WithRenewal with
     * its date and address, and otherwise WithoutRenewal needs a readable profile or the result is
     * null.
     */
    fun buildBlockStatus() =
        inMemoryCardSOSRepository.toOpposedReason()?.let {
            with(it) {
                if (isSentOpposedCard) {
                    SosCardResult.OppositionResult.WithRenewal(dateOpposition, sendingAddress)
                } else {
                    getCurrentUser()?.let { SosCardResult.OppositionResult.WithoutRenewal(dateOpposition, userSegment = it) }
                }
            }
        }

    /**
     * The branches are tested from top to bottom, so a code found in two sets takes the earlier
     * branch. An unmatched code yields null. The payment and withdrawal branches also write the
     * operation type into the in-memory request, so calling this changes shared state.
     */
    fun resolveProblemType(reasonCode: String?)= when (reasonCode) {
        in ReasonCodes.cardDeliveryReasonCodes() -> buildLockStatus()
        in ReasonCodes.completedReasonCodes() -> currentCountryState()
        in ReasonCodes.oppositionReasonCodes() -> buildBlockStatus()
        in ReasonCodes.idleReasonCodes() -> SosCardResult.Idle
        in ReasonCodes.readyReasonCodes() -> SosCardResult.Ready
        in ReasonCodes.operationNotPossibleReasonCodes() -> createUserLabel()
        in ReasonCodes.incidentCardReasonCodes() -> buildUserIdentity()
        in ReasonCodes.technicalErrorReasonCodes() -> buildCardLimitStatus()
        in ReasonCodes.antiFraudReasonCodes() -> buildAntiFraudStatus()
        in ReasonCodes.insufficientBalanceReasonCodes() -> buildDefaultStatus()
        in ReasonCodes.paymentReasonCodes() -> {
            // Records the operation type for later readers of the in-memory request before
            // returning None.
            inMemoryCardSOSRepository.updateType(OperationType.PAYMENT)
            SosCardResult.None
        }
        in ReasonCodes.withdrawalReasonCodes() -> {
            inMemoryCardSOSRepository.updateType(OperationType.WITHDRAWAL)
            SosCardResult.Suspended
        }
        in ReasonCodes.blocageVadReasonCodes() -> cardSOSBlocageVadInteractor.resolveAuthorizationOrNull(inMemoryCardSOSRepository.authorizationDetails)
        in ReasonCodes.geoblockingReasonCodes() -> cardSOSGeoblockingInteractor.resolveSecondaryAuthorizationOrNull(inMemoryCardSOSRepository.authorizationDetails)
        in ReasonCodes.blocageVadReasonCodes() -> cardSOSBlocageVadInteractor.resolveAuthorizationOrNull(inMemoryCardSOSRepository.authorizationDetails)
        in ReasonCodes.geoblockingReasonCodes() -> cardSOSGeoblockingInteractor.resolveSecondaryAuthorizationOrNull(inMemoryCardSOSRepository.authorizationDetails)
        in ReasonCodes.disabledReasonCodes() -> SosCardResult.Disabled
        in ReasonCodes.cancelledReasonCodes() -> SosCardResult.Cancelled
        else -> null
    }

    /**
     * The fetched ceiling is not used. The also block runs only when the fetch does not throw; it
     * clears the retry state and then shows the phone step. handleError may store this same call
     * as the retry.
     */
    private fun updateCardCeilings(cardId: String, status: Boolean) {
        try {
            cardCeilingsUpdateInteractor
                .fetchCardCeiling(cardId, status).also {
                    this.resetRetryState()
                    presenter.showPhone()
                }
        } catch (error: BnpNetworkException) {
            handleError(cardId, status, error)
        }
    }

    /**
     * The five strings go into the configuration in the order given. Success shows the result
     * first and then clears the retry state, so a later failure starts from zero.
     */
    private fun saveContactInfo(idCard: String, customerPhoneNumber: String, country: String, dateBeginOfStay: String, dateEndOfStay: String) {
        try {
            cardSOSAntiFraudRepository
                .checkAntiFraud(CardSOSAntiFraudConfiguration(idCard, customerPhoneNumber, country, dateBeginOfStay, dateEndOfStay))
            presenter.showSuccess()
            resetRetryState()
        } catch (error: BnpNetworkException) {
            when {
                isRetryLimitReached() -> return
                else -> {
                    pendingRetryAction = { saveContactInfo(idCard, customerPhoneNumber, country, dateBeginOfStay, dateEndOfStay) }
                    presenter.showThrowableError(error)
                }
            }
        }
    }

    /**
     * The threshold is 3. At the limit it hides refresh and resets failureCount to 0, and callers
     * then return without showing the error, so the next failure starts a fresh cycle.
     */
    fun isRetryLimitReached(): Boolean {
        if (failureCount >= 3) {
            presenter.hideRefresh()
            resetRetryState()
            return true
        }
        return false
    }

    /**
     * The number is parsed with "FR" as the default region, so a number with no international
     * prefix is read as a French number. A parse failure and an invalid number both end in
     * showProgress. Only a valid number is tagged and saved, and the country and date defaults are
     * passed through unchanged.
     */
    fun validateAndSaveStay(number: String, cardId: String, country: String = "", dateBeginOfStay: String = "", dateEndOfStay: String = "") =
        try {
            with(phoneUtil.parse(number, "FR")) {
                when {
                    phoneUtil.isValidNumber(this) -> {
                        presenter.showTag(number)
                        saveContactInfo(cardId, number, country, dateBeginOfStay, dateEndOfStay)
                    }
                    else -> presenter.showProgress()
                }
            }
        } catch (error: NumberParseException) {
            presenter.showProgress()
        }

    fun showCardOwner() {
        getCurrentUser()?.let { presenter.showSegmentInfo(it) }
    }

    fun showUserCard() {
        getCurrentUser()?.let { presenter.reportProblemNotSolved(it) }
    }

    /**
     * Options are hidden before the ceiling update, and the status flag is passed through to
     * fetchCardCeiling unchanged.
     */
    fun blockCard(cardId: String, status: Boolean) {
        presenter.hideOptions()
        updateCardCeilings(cardId, status)
    }

    /**
     * resolveProblemType runs even when the operation is not possible, so its payment or
     * withdrawal side effect still happens. The error view is used only for a possible operation
     * with a non-null result. The fallback lookup of idCardSelected is not wrapped in a try block.
     */
    fun handleDisplayModel(operationPossible: Boolean, displayModel: DetectedProblemDisplayModel) {
        presenter.showOperationMessage(operationPossible)
        with(resolveProblemType(inMemoryCardSOSRepository.reasonCode)) {
            if (operationPossible && this != null) presenter.showCardError(this) else presenter.showCard(cardListInteractor.findCardById(displayModel.idCardSelected))
        }
    }

    /**
     * Turns a SessionException into null, which callers use either to skip a display or to pass
     * null on to the presenter.
     */
    private fun getCurrentUser(): ProfileType? = try {
        sessionRepository.profile.segment
    } catch (e: SessionException) {
        null
    }

    /**
     * Only retryErrorCodes is read in this class, by handleError. The code -10 appears in both
     * lockErrorCodes and retryErrorCodes.
     */
    companion object {
        val ignoredErrorCodes = listOf(-207, 1103, 1105)
        val lockErrorCodes = listOf(-10, -201)
        private val retryErrorCodes = listOf(-10, -203)
    }

    fun hideInfoLoader() {
        presenter.showNetworkError()
    }

    fun showCardDetails(cardId: String) {
        presenter.showLabel(cardId)
    }

    fun showRetryView() {
        presenter.showLoading()
    }

    fun showErrorView() {
        presenter.showCardSelection()
    }

    fun showUserDetails() {
        // getCurrentUser may return null here, and that null is passed on to the presenter.
        presenter.showStatus(getCurrentUser())
    }

    fun showConfirmation() {
        presenter.hideHeader()
    }

    fun hideSpinner() {
        presenter.hideTip()
    }

    fun showSuccessView() {
        presenter.hideWarning()
    }

    fun showCardList() {
        presenter.navigateBack()
    }

    /**
     * Displays today's date taken from the injected clock.
     */
    fun showDefaultDate() {
        presenter.showDates(null, LocalDate.now(clock))
    }

    fun showPhoneError() {
        presenter.showTip()
    }

    fun showLoadingState() {
        presenter.hideEmptyState()
    }

    fun hideLoadingState() {
        presenter.hidePhone()
    }

    fun showNoCards() {
        presenter.hideLink()
    }

    fun showDetectionResult() {
        presenter.hideClose()
    }

    fun showBlockedCard() {
        presenter.showOptions()
    }

    fun showPinError() {
        presenter.showIcon()
    }

    fun showCardDetail() {
        // Like showUserDetails, this forwards a segment that is null when the session cannot be
        // read.
        presenter.showSegmentBadge(getCurrentUser())
    }

    fun showCardOptions() {
        presenter.showSegment(getCurrentUser())
    }

    fun showCardCeilings() {
        presenter.showLegal()
    }

    fun showCardSettings() {
        presenter.hideExtra()
    }

    fun showCardStatus() {
        presenter.showImage()
    }

    fun showFinalStep() {
        presenter.hideProgress()
    }

    fun showCardHistory() {
        presenter.showIntro()
    }

    fun showCardPolicy() {
        presenter.showFaq()
    }

    fun showCardAlert() {
        presenter.showEmptyList()
    }

    fun showCardReady() {
        presenter.hideTitleDetails()
    }

    fun showMessage(message: String?) {
        presenter.showNote(message)
    }

    fun showAddressForm() {
        presenter.showNext()
    }

    fun showRetryDialog() {
        presenter.showTitle()
    }

    fun showCancelDialog() {
        presenter.hideDismiss()
    }

    fun showSuccessDialog() {
        presenter.showHint()
    }

    fun showInfoPanel() {
        presenter.showDetail()
    }

    fun showLoadingIndicator() {
        presenter.showLink()
    }

    fun showStatusBar() {
        // Forwards the segment, or null when the session cannot be read.
        presenter.showOrigin(getCurrentUser())
    }

    fun showCardError() {
        presenter.showWarning()
    }

    fun showCardWarning() {
        presenter.showContent()
    }

    fun showNoNetwork() {
        presenter.showConfirmation()
    }

    fun showContactForm(numContratCarte: String, firstDetail: String?, secondDetail: String?) {
        presenter.showTitleDetails(numContratCarte, firstDetail, secondDetail)
    }

    fun showCardNumber(cardId: String) {
        presenter.showMessageText(cardId)
    }

    fun showCardHolder(cardId: String) {
        presenter.showTitleLabel(cardId)
    }

    /**
     * The chosen date goes in the first slot and the second is null, the reverse of
     * showDefaultDate, which fills only the second.
     */
    fun showSelectedDate(date: LocalDate?) {
        presenter.showDates(date, null)
    }

    fun showCardReference(cardId: String) {
        presenter.showMessage(cardId)
    }

    fun showCardNotice() {
        presenter.showRefresh()
    }

    fun showCardActions() {
        presenter.hideCeiling()
    }

    fun showCardHelp() {
        presenter.hideFaq()
    }

    fun loadCardListDetails() {
        presenter.hideCards()
    }

    fun showCardRecap() {
        // Forwards the segment, or null when the session cannot be read.
        presenter.showUserSegment(getCurrentUser())
    }

    fun showCardFooter() {
        presenter.hideImage()
    }

    fun showCardHeader() {
        presenter.showAlternate(getCurrentUser())
    }

    fun showCardBody() {
        presenter.hideCardSelection()
    }

    fun showCardTitle() {
        presenter.hideLegal()
    }

    fun showCardIcon() {
        presenter.showSubtitle()
    }

    fun showCardSummary() {
        presenter.hideRetry()
    }

    fun showCardDetailsPanel() {
        presenter.showEmptyState()
    }

    fun showCardStatusBar() {
        presenter.showDetails()
    }

    fun showCardActionBar() {
        presenter.hideIcon()
    }

    fun showCardLoader() {
        presenter.hideDetail()
    }

    fun showCardPanel() {
        presenter.hideInfo()
    }

    fun showCardMenu() {
        presenter.hideNetworkError()
    }

    fun showCardDialog() {
        presenter.showRetry()
    }

    fun showCardFlow() {
        presenter.hideNetworkFailure()
    }

    fun showCardWizard() {
        presenter.showExtra()
    }

    /**
     * Same presenter call as showMessage(null).
     */
    fun showNoNumber() {
        presenter.showNote(null)
    }

    fun showCardSearch() {
        presenter.showForm()
    }

    fun validateCountry(country: String) {
        presenter.showSummary(country)
    }

    fun showCardFilter() {
        presenter.hideAction()
    }

    fun validateDate(date: LocalDate, country: Boolean) {
        presenter.showDateRange(date, country)
    }

    fun showEmptyState() {
        presenter.showSolvedStatus()
    }

    /**
     * Also reached from checkCardEligibility for a non-Electron card with a completed reason code.
     */
    fun showCardRetry() {
        presenter.showFooter()
    }

    fun showCardSort() {
        presenter.hideCancel()
    }

    fun showCardSuccess() {
        presenter.showProblemSolved()
    }

    fun showCardClose() {
        presenter.hideLoading()
    }

}
