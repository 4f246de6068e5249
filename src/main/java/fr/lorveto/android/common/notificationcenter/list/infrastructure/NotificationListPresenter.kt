/*
 * Supplies the filtered-results and no-results steps for the notification list, turning the match
 * count and the filter text into localized strings. Messages go through the base toViewModels, so
 * UNKNOWN messages are dropped before they are counted.
 */
package fr.lorveto.android.common.notificationcenter.list.infrastructure

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.Message
import fr.lorveto.shared.android.formatter.DateFormatter

class NotificationListPresenter(
    private val view: NotificationListView,
    errorPresenter: ErrorProvider,
    dateFormatter: DateFormatter,
    private val resources: Resources
) : NotificationListBasePresenter(view, errorPresenter, dateFormatter, resources) {
    override fun showFilteredMessages(filter: String, messages: List<Message>) {
        val messagesViewModels = toViewModels(messages)
        // The count serves both to choose the plural form and as the format argument. For 3
        // matches, the form for 3 is chosen and 3 is filled in.
        val messageTitle = resources.getQuantityString(
            R.plurals.custom_navigation_bar_neutral_subtitle_format,
            messagesViewModels.size,
            messagesViewModels.size
        )

        // In this string the filter text is the first format argument and the count is the second.
        val filterMessageSubtitle = resources.getQuantityString(
            R.plurals.unread_label_neutral_subtitle_format,
            messagesViewModels.size,
            filter,
            messagesViewModels.size
        )
        view.showMessageList(messagesViewModels, messageTitle, filterMessageSubtitle)
    }

    override fun showNoResults(filter: String) {
        // The filter text is put into the empty-result title before the view shows it.
        val message = resources.getString(R.string.unread_label_filter_empty_title, filter)
        view.showFilterEmpty(message)
    }
}
