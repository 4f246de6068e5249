/*
 * Declares what a presenter can drive on the problem-message screen: state, title and subtitle,
 * errors, contact details, phone number, card list, date range, profile, chat messages and a
 * multiple-choice question. It extends ChatbotView, so implementations must also provide that
 * interface's operations.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.android.common.contact.chatbot.ChatbotView
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel
import org.threeten.bp.LocalDate

interface ProblemMessageView : ChatbotView {
    fun hideDialog()
    /**
     * showButton defaults to false, so callers only pass it when a button should appear.
     */
    fun displayBnpMessage(message: String, showButton: Boolean = false)
    fun showHelpPage ()
    fun showProblemState(state: ProblemState)
    fun showTitleText (message: String)
    fun showSubtitleText (message: String)
    fun hideProgressBar ()
    /**
     * The message may be null, unlike the other text setters here.
     */
    fun showErrorText (message: String?)
    fun showError(error: ErrorDisplayModel)
    /**
     * Only the message is required; resolution and date may be null.
     */
    fun showContactDetails (message: String, resolution: String?, date: String?)
    fun hideLoader ()
    fun showFatalError (error: ErrorDisplayModel)
    fun showPhoneNumber (message: String)
    fun showCardList (cards: List<CommonCardDisplayModelValue>)
    fun showBody(message: String)
    /**
     * Either date may be null, so implementations must handle a missing next alert or a missing
     * card end date.
     */
    fun showDateRange(dateNextAlert: LocalDate?, dateEndCard: LocalDate?)
    fun onCancel()
    fun showDefaultView()
    fun showProfile(profile: UserDisplayModel, message: String)
    fun showProfileWithContact(profile: UserDisplayModel, message: String, contactMessage: String)
    fun showChatMessage(message: String)
    fun showQuestion(question : CardSOSMultipleChoiceQuestionDisplayModel)
    fun hideQuestion()
}
