package fr.lorveto.unreadmessage.interactor

/**
 * Holds the number of unread inbox messages for the running session.
 */
class UnreadMessageCountSession {

    var unreadMessageCount: Int = 0
}
