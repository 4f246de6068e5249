/*
 * Loads inbox messages of the subclass's chosen types, sorts them newest first, and hands the
 * result to the presenter as a list, an empty state, a filtered result or an error. The field
 * messages holds the most recently loaded or filtered list and is overwritten by each successful
 * load or filter. Filtering fetches the inbox again instead of reusing that field, then matches
 * subjects without regard to accents or case. Subclasses supply getMessageTypes, which refresh and
 * filterMessages both use.
 */
package fr.lorveto.android.common.notificationcenter.list.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.card.foreignpayment.normalizeAccents
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListBasePresenter
import fr.lorveto.core.entity.contact.Message
import fr.lorveto.core.entity.contact.MessageType
import fr.lorveto.core.interactors.contact.InboxInteractor
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import java.util.Locale

abstract class NotificationListBaseInteractor(
    private val infosClientRepository: AuthenticationRepository,
    private val inboxInteractorDelegate: InboxInteractor,
    private val messageDetailInteractor: MessageDetailInteractor,
    private val sessionRepository: SessionStore,
    private val presenter: NotificationListBasePresenter,
    private val applicationName: ApplicationName
) {
    private var messages: List<Message> = emptyList()

    /**
     * Both the guard and a network failure return early, so in those cases messages keeps its
     * previous value and nothing is dispatched.
     */
    fun loadMessages(types: List<MessageType>) {
        // When the application name equals that constant and the user is authenticated, a server
        // error is shown and the inbox is not fetched.
        if (applicationName.value == ApplicationName.HELLOBANK.value && infosClientRepository.isAuthenticated) {
            presenter.showDefaultError()
            return
        }
        messages = try {
            fetchSortedMessages(types)
        } catch (exception: BnpNetworkException) {
            presenter.showNetworkError(exception)
            return
        }
        dispatchMessages(messages)
    }

    fun openMessage(id: String) {
        // For a demo profile, a generic error is shown instead of opening the message.
        if (sessionRepository.isDemo()) {
            presenter.showGenericError()
        } else {
            presenter.openMessage(id)
        }
    }

    /**
     * Keeps only the messages whose type is in types. An empty types list yields an empty result,
     * which loadMessages turns into the empty state.
     */
    private fun fetchSortedMessages(types: List<MessageType>): List<Message> {
        val accountMessages = inboxInteractorDelegate.getInbox()
            .filter { message -> message.messageType in types }
        return accountMessages.sortedWith(NotificationMessageDateComparator())
    }

    private class NotificationMessageDateComparator : Comparator<Message> {
        override fun compare(first: Message, second: Message): Int {
            // The arguments are swapped so that later dates sort first. Comparing dates 3 and 5
            // gives compareValues(5, 3) > 0, which places 5 ahead of 3.
            return compareValues(second.receptionDate, first.receptionDate)
        }
    }

    fun filterMessages(filter: String) {
        try {
            val allMessages = fetchSortedMessages(getMessageTypes())
            val matchingMessages = allMessages.filter { message -> message.matchesFilter(filter) }
            messages = matchingMessages
            dispatchFilterResult(filter, matchingMessages)
        } catch (exception: BnpNetworkException) {
            presenter.showNetworkError(exception)
        }
    }

    /**
     * The subject and the filter get the same normalization and Locale.ROOT lowercasing, so
     * matching is a substring test whose result does not depend on the device locale.
     */
    private fun Message.matchesFilter(filter: String): Boolean {
        return subject.normalizeAccents().lowercase(Locale.ROOT)
            .contains(filter.normalizeAccents().lowercase(Locale.ROOT))
    }

    open fun refresh() {
        loadMessages(getMessageTypes())
    }

    abstract fun getMessageTypes(): List<MessageType>

    /**
     * This step is open so subclasses can change how filter outcomes are presented. An empty match
     * list leads to the no-results message.
     */
    open fun dispatchFilterResult(
        filter: String,
        filteredMessages: List<Message>
    ) {
        if (filteredMessages.isNotEmpty()) {
            presenter.showFilteredMessages(filter, filteredMessages)
        } else {
            presenter.showNoResults(filter)
        }
    }

    private fun dispatchMessages(messages: List<Message>) {
        if (messages.isNotEmpty()) {
            presenter.displayMessages(messages)
        } else {
            presenter.showEmptyState()
        }
    }

    /**
     * No presenter call is made, so the list on screen is not updated here whether or not the call
     * succeeds.
     */
    fun markAsRead(id: String) {
        try {
            messageDetailInteractor.deleteMessage(id)
        } catch (exception: BnpNetworkException) {
            // Failures are silently ignored
        }
    }
}
