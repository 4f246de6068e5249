/*
 * Declares every display operation the SOS card screen offers its caller. These cover card lists
 * and selection, loading and progress indicators, errors and network failures, confirmation, dates
 * and ceilings, user segment details, and many show/hide pairs for single parts of the screen. The
 * interface holds no state and sets no call order, so each implementation decides how a show and
 * its matching hide interact.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.card.domain.Card
import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.soscard.CardLocation
import fr.lorveto.core.entity.soscard.CardSOSConsultation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.soscard.domain.SosCardResult
import org.threeten.bp.LocalDate

interface SosCardView {
    fun showCards(cards : List<Card>)
    fun hideCards()
    fun showDefaultState()
    fun showCardSelection()
    fun hideCardSelection()
    fun showConfirmation()
    fun hideConfirmation()
    fun showRetry()
    fun hideRetry()
    fun showEmptyState()
    fun hideEmptyState()
    fun showTitle()
    /**
     * dateNextAlert is required here, unlike showDates, where both ends may be null;
     * showReimbursement is passed along as a plain flag.
     */
    fun showDateRange(dateNextAlert: LocalDate, showReimbursement: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showThrowableError(throwable: Throwable)
    /**
     * Requires a non-null segment, while showUserSegment, showSegment, showStatus and several
     * other segment methods accept null.
     */
    fun reportProblemNotSolved(userSegment: ProfileType)
    fun showNetworkError()
    fun hideNetworkError()
    fun showSoscardError(cardSOSConsultation: CardSOSConsultation)
    fun showSoscardWarning(cardSOSConsultation: CardSOSConsultation)
    fun showOperationMessage(show: Boolean)
    fun showUserMessage(user: User)
    fun showPhone()
    fun hidePhone()
    fun showSuccess()
    fun showUserSegment(userSegment: ProfileType?)
    /**
     * Receives the network exception itself, so the implementation can tell failures apart, for
     * example the shared ProblemFailure instance.
     */
    fun showFailure(exception: BnpNetworkException)
    fun showMessage(message: String)
    fun showDismiss()
    fun hideDismiss()
    fun showProgress()
    fun hideProgress()
    fun showCardError(cardError: SosCardResult)
    fun navigateBack()
    fun showRefresh()
    fun hideRefresh()
    fun showProblemSolved()
    fun showLabel(label: String)
    fun showHelp()
    fun showSegment(userSegment: ProfileType?)
    fun showSkip()
    /**
     * The note may be null.
     */
    fun showNote(note: String?)
    fun showNext()
    fun showCardItem(item: Card)
    fun showCancel()
    fun hideCancel()
    fun showNetworkFailure(exception: BnpNetworkException)
    fun hideNetworkFailure()
    fun showClose()
    fun hideClose()
    /**
     * Takes a CardLocation, whereas showCeilingDetails takes CardCeilings.
     */
    fun showCeiling(ceiling: CardLocation)
    fun hideCeiling()
    /**
     * Only the title is required; subtitle and details may each be null.
     */
    fun showTitleDetails(title: String, subtitle: String?, details: String?)
    fun hideTitleDetails()
    fun showIntro()
    fun showOptions()
    fun hideOptions()
    fun showDetails()
    fun showImage()
    fun hideImage()
    fun showHint()
    fun showFooter()
    fun showSolvedStatus()
    fun showHeader()
    fun hideHeader()
    fun showCode(code: String)
    fun showContent()
    fun showAction()
    fun hideAction()
    fun showUser(userSegment: ProfileType)
    fun showForm()
    fun showTag(tag: String)
    fun showAmount(amount: CardSOSConsultation)
    fun showSummary(summary: String)
    fun showStatus(userSegment: ProfileType?)
    fun showSegmentInfo(userSegment: ProfileType)
    fun showEmptyList()
    fun hideLoader()
    fun showIcon()
    fun hideIcon()
    fun showSubtitle()
    fun hideSubtitle()
    fun showAlternate(userSegment: ProfileType?)
    fun showCard(item: Card)
    fun showOrigin(userSegment: ProfileType?)
    fun showCardAlternate(item: Card)
    fun showTip()
    fun hideTip()
    fun showFaq()
    fun hideFaq()
    fun showWarning()
    fun hideWarning()
    fun showDates(dateStart: LocalDate?, dateEnd: LocalDate?)
    fun showLink()
    fun hideLink()
    fun dismissDialog()
    fun showInfo(userSegment: ProfileType)
    fun hideInfo()
    fun showDetail()
    fun hideDetail()
    fun showLegal()
    fun hideLegal()
    fun showExtra()
    fun hideExtra()
    fun showMessageText(message: String)
    fun showAmountRange(amount: CardSOSConsultation)
    fun showTitleLabel(label: String)
    fun showSegmentBadge(userSegment: ProfileType?)
    /**
     * The boolean flag is passed through unchanged alongside the ceilings.
     */
    fun showCeilingDetails(ceiling: CardCeilings, isPlafondHeure0: Boolean)
    /**
     * Visibility is given as a boolean here, unlike the separate showLoading and hideLoading pair.
     */
    fun setLoadingVisible(loading: Boolean)
}
