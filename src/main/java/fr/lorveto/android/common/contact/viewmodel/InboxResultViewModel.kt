/*
 * Wraps the inbox rows, each able to resolve its own view type.
 */
package fr.lorveto.android.common.contact.viewmodel

import fr.lorveto.android.common.contact.inbox.ViewTypeResolver

data class InboxResultViewModel(val itemList: List<ViewTypeResolver>)
