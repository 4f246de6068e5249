/*
 * Turns domain messages into display-ready list rows and passes list, empty-state, error and
 * navigation events on to the view. Messages of type UNKNOWN are dropped before mapping, and that
 * is what keeps the non-null assertions on the category icon and name lookups from failing. Errors
 * shown to the view come from the error provider: a server error, a connection error, or one built
 * from a network exception. The filtered-results and no-results steps are open so that subclasses
 * can supply them.
 */
package fr.lorveto.android.common.notificationcenter.list.infrastructure

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.Message
import fr.lorveto.core.entity.contact.MessageType
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalize
import fr.lorveto.shared.network.exception.BnpNetworkException

open class NotificationListBasePresenter(
    private val view: NotificationListBaseView,
    private val errorPresenter: ErrorProvider,
    private val dateFormatter: DateFormatter,
    private val resources: Resources
) {
    /**
     * Each known type maps to its own drawable, and UNKNOWN gives null, so callers must filter
     * UNKNOWN out before using the result.
     */
    private fun MessageType.getCategoryIcon(): Int? {
        return when (this) {
            MessageType.ACCOUNT -> R.drawable.ul_category_icon_account
            MessageType.ADVISOR -> R.drawable.ul_category_icon_advisor
            MessageType.NOTIFICATION -> R.drawable.ul_category_icon_notification
            MessageType.OFFERS -> R.drawable.ul_category_icon_offers
            MessageType.UNKNOWN -> null
        }
    }

    private fun MessageType.getCategoryName(): Int? {
        return when (this) {
            MessageType.ACCOUNT -> R.string.notification_card_label_account
            MessageType.ADVISOR -> R.string.notification_card_label_advisor
            MessageType.NOTIFICATION -> R.string.notification_card_label_notification
            MessageType.OFFERS -> R.string.notification_card_label_offers
            MessageType.UNKNOWN -> null
        }
    }

    /**
     * Picks the read or unread accessibility string and passes the subject as its format argument,
     * so screen readers announce the read state together with the subject.
     */
    private fun getSubjectLabel(subject: String, isRead: Boolean): String {
        val resource = if (isRead) R.string.notification_card_label_subject_accessibility_read
        else R.string.notification_card_label_subject_accessibility_unread
        return resources.getString(resource, subject)
    }

    fun toViewModels(messages: List<Message>): List<NotificationMessageViewModel> =
        messages
            .filter { it.messageType != MessageType.UNKNOWN }
            .map {
                NotificationMessageViewModel(
                    id = it.id,
                    categoryName = resources.getString(it.messageType.getCategoryName()!!),
                    categoryImage = it.messageType.getCategoryIcon()!!,
                    subject = it.subject,
                    date = dateFormatter.formatDayMonthNameCapitalized(it.receptionDate).capitalize(),
                    subjectA11Y = getSubjectLabel(it.subject, it.isReadByMe),
                    isRead = it.isReadByMe
                )
            }

    fun showDefaultError() {
        // Uses the provider's server error, whereas showGenericError below uses its connection
        // error.
        view.showError(errorPresenter.serverError())
    }

    fun showNetworkError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toError(exception))
    }

    open fun showFilteredMessages(filter: String, messages: List<Message>) {
        TODO()
    }

    open fun showNoResults(filter: String) {
        TODO()
    }

    fun openMessage(id: String) {
        view.openMessage(id)
    }

    fun displayMessages(messages: List<Message>) {
        view.displayItems(toViewModels(messages))
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    fun showGenericError() {
        view.showError(errorPresenter.connectionError())
    }
}
