package fr.lorveto.unreadmessage.interactor

import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.session.SessionStore

/**
 * Keeps the unread message count of the session: the inbox updates it once loaded, login and
 * logout reset it.
 */
class UnreadMessageInteractor(
    private val offlineInfosRepository: OfflineTokenProvider,
    private val sessionStore: SessionStore,
    private val session: UnreadMessageCountSession
) {

    fun updateUnreadMessageCount(count: Int) {
        session.unreadMessageCount = count
    }

    fun resetUnreadMessageCount() {
        session.unreadMessageCount = 0
    }
}
