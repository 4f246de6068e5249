/*
 * Closed set of contact tabs (chat, call and mail), each a singleton holding the string resource
 * used as its tab title.
 */
package net.norvemex.mescomptes.contact.menu.infrastructure

import androidx.annotation.StringRes
import net.norvemex.mescomptes.contact.ContactMenuTitles

sealed class ContactMenuItem(@StringRes val tabTitle: Int) {

    object ContactMenuItemChat :
        ContactMenuItem(tabTitle = ContactMenuTitles.CHAT_TAB_TITLE)

    object ContactMenuItemCall :
        ContactMenuItem(tabTitle = ContactMenuTitles.CALL_TAB_TITLE)

    object ContactMenuItemMail :
        ContactMenuItem(tabTitle = ContactMenuTitles.MAIL_TAB_TITLE)
}
