/*
 * Wraps an inbox result with its unread count and a flag that says whether to show that count.
 */
package net.norvemex.mescomptes.contact.viewmodel

import fr.lorveto.android.common.contact.viewmodel.InboxResultViewModel

data class GreenInboxResultViewModel(
    val itemListViewModel: InboxResultViewModel,
    val unreadCount: Int,
    val displayUnreadCount: Boolean
)
