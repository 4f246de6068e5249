/*
 * Holds one inbox message row, with readable text fields kept alongside the raw read and
 * attachment flags.
 */
package fr.lorveto.android.common.contact.viewmodel

import fr.lorveto.android.common.contact.inbox.ViewTypeMapper
import fr.lorveto.android.common.contact.inbox.ViewTypeResolver

data class InboxMessageViewModel(
        val author: String,
        val title: String,
        val date: String,
        val readableIsReadByMe: String,
        val readableDate: String,
        val id: String,
        val hasAttachment: Boolean,
        val isReadByMe: Boolean,
        val isReadByAdvisor: Boolean,
        val isFromAccount: Boolean,
        val accessibilityAttachment: String
) : ViewTypeResolver {

    /**
     * Double dispatch: the row hands itself to the mapper's message overload, so the list gets the
     * message view type without checking the class.
     */
    override fun resolveViewType(inboxTypeFactory: ViewTypeMapper): Int = inboxTypeFactory.getMessageViewType(this)
    
}
