/*
 * Holds a month header row for the inbox list; resolveViewType takes its return type from the
 * mapper's header overload.
 */
package fr.lorveto.android.common.contact.viewmodel

import fr.lorveto.android.common.contact.inbox.ViewTypeMapper
import fr.lorveto.android.common.contact.inbox.ViewTypeResolver

data class InboxMonthViewModel(
        val month: String
) : ViewTypeResolver {

    override fun resolveViewType(inboxTypeFactory: ViewTypeMapper) = inboxTypeFactory.getHeaderViewType(this)
}
