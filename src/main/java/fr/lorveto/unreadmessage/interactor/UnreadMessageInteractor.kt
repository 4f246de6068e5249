package fr.lorveto.unreadmessage.interactor

import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.session.SessionStore

/**
 * Keeps the unread messages count of the session: the inbox sets it when read, login and
 * logout reset it.
 */
class UnreadMessageInteractor(
    private val offlineTokenProvider: OfflineTokenProvider,
    private val sessionRepository: SessionStore,
    private val session: UnreadMessageCountSession
) {

    fun updateUnreadMessageCount(count: Int) {
        session.unreadMessageCount = count
    }

    fun resetUnreadMessageCount() {
        session.unreadMessageCount = null
    }
}
