/*
 * The concrete notification-list interactor limits messages to the account, offer and advisor
 * types and resets the session's attempt counter before each refresh. Its presenter is typed as
 * NotificationListPresenter, so the filtered-results and no-results steps are the ones implemented
 * there.
 */
package fr.lorveto.android.common.notificationcenter.list.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter
import fr.lorveto.core.entity.contact.MessageType
import fr.lorveto.core.interactors.contact.InboxInteractor
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore

class NotificationListInteractor(
    infosClientRepository: AuthenticationRepository,
    inboxInteractorDelegate: InboxInteractor,
    messageDetailInteractor: MessageDetailInteractor,
    sessionRepository: SessionStore,
    presenter: NotificationListPresenter,
    applicationName: ApplicationName
) : NotificationListBaseInteractor(
    infosClientRepository,
    inboxInteractorDelegate,
    messageDetailInteractor,
    sessionRepository,
    presenter,
    applicationName
) {
    private val accountSession = sessionRepository

    /**
     * The counter is reset before super.refresh runs, so it is zero even when the following load
     * is blocked or fails.
     */
    override fun refresh() {
        accountSession.setAttempts(0)
        super.refresh()
    }

    /**
     * NOTIFICATION and UNKNOWN are left out, so messages of those types never reach the presenter
     * through this interactor.
     */
    override fun getMessageTypes(): List<MessageType> {
        return listOf(MessageType.ACCOUNT, MessageType.OFFERS, MessageType.ADVISOR)
    }
}
