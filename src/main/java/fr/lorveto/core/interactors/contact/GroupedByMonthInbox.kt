/*
 * Holds advisor messages bucketed by month together with an unread count.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.core.entity.contact.Message
import org.threeten.bp.LocalDate

data class GroupedByMonthInbox(
	val messages: Map<LocalDate, List<Message>>,
	val unread: Int
)
