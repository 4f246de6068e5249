package fr.lorveto.unreadmessage.interactor

/**
 * The number of unread messages of the inbox for the current session; null until the inbox
 * has been read, or after a reset.
 */
class UnreadMessageCountSession {
    var unreadMessageCount: Int? = null
}
