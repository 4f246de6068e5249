/*
 * Logs a user out by reloading the remote logout repository and then clearing local state.
 * Clearing refreshes the session store, resets the aggregation session and the unread message
 * count, and clears the clocked cache. If reload throws, logout propagates the exception before
 * clearLocalData runs, so local state is kept. clearLocalData can also be called on its own to
 * clear local state without contacting the remote side.
 */
package fr.lorveto.core.interactors

import fr.lorveto.aggregation.repository.Resettable
import fr.lorveto.core.repository.ReloadRepository
import fr.lorveto.rop.repository.ClockedCache
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor

class LogoutInteractor constructor(
    val unReadMessageCountInteractor: UnreadMessageInteractor,
    val sessionRepository: SessionStore,
    val rpimLogoutRepository: ReloadRepository,
    val aggregationSessionRepository: Resettable,
    val dateRangeRepository: ClockedCache
) {

    @Throws(BnpNetworkException::class)
    fun logout() {
        rpimLogoutRepository.reload()
        clearLocalData()
    }

    fun clearLocalData() {
        sessionRepository.refresh()
        aggregationSessionRepository.reset()
        unReadMessageCountInteractor.resetUnreadMessageCount()
        dateRangeRepository.clear()
    }
}
