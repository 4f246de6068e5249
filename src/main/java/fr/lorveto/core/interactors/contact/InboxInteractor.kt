/*
 * Loads inbox items, keeps only advisor messages and buckets them by reception month. refreshInbox
 * also counts unread ones and pushes that count to the unread-message interactor; getInboxByMonth
 * reports zero unread. Both throw NoAdvisorMessagesException when filtering leaves nothing.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.Message
import fr.lorveto.core.entity.contact.MessageType
import fr.lorveto.core.repository.contact.ContactItemRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor
import org.threeten.bp.LocalDate

class InboxInteractor(
	private val inboxRepository: ContactItemRepository,
	private val unReadMessageCountInteractor: UnreadMessageInteractor
) {

	@Throws(NoAdvisorMessagesException::class, BnpNetworkException::class)
	fun refreshInbox(): GroupedByMonthInbox {
		return getAdvisorMessages().let {
			// Counted after filtering, so only advisor messages contribute.
			val unreadCount = it.count { !it.isReadByMe }
			unReadMessageCountInteractor.updateUnreadMessageCount(unreadCount)
			groupByMonth(it, unreadCount)
		}
	}

	@Throws(NoAdvisorMessagesException::class, BnpNetworkException::class)
	fun getInboxByMonth(): GroupedByMonthInbox {
		// Unread stays 0 and the shared count is not updated.
		return groupByMonth(getAdvisorMessages(), 0)
	}

	fun getInbox(): List<Message> = inboxRepository.fetchItems()

	/**
	 * @throws NoAdvisorMessagesException if the inbox holds no advisor message
	 */
	private fun getAdvisorMessages(): List<Message> {
		val advisorMessages = getInbox().filter { it.messageType == MessageType.ADVISOR }
		if (advisorMessages.isEmpty()) throw NoAdvisorMessagesException()
		return advisorMessages
	}

	// Messages are keyed by the first day of their reception month
	private fun groupByMonth(inbox: List<Message>, unreadCount: Int): GroupedByMonthInbox {
		return inbox.groupBy {
			// E.g. messages from the 3rd and the 28th of one month land in the same list; groupBy
			// keeps keys in first-seen order, so months follow the repository's order.
			LocalDate.of(
				it.receptionDate.year,
				it.receptionDate.month,
				1
			)
		}.let {
			GroupedByMonthInbox(
				messages = it,
				unread = unreadCount
			)
		}
	}
}
