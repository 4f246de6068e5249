/*
 * Builds the notification list's collaborators from dependencies the caller supplies. One factory
 * makes a message repository from the received-messages data source, the cache and the error
 * reporter. The other makes an interactor that combines the authentication, inbox, message-detail
 * and session sources with the presenter and the application name. Each call constructs a new
 * object and keeps no reference to it, so the caller owns the result. Neither factory uses the
 * stored view.
 */
package fr.lorveto.android.common.notificationcenter.list

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListView
import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListBaseInteractor
import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListInteractor
import fr.lorveto.core.interactors.contact.InboxInteractor
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.core.repository.contact.ContactItemRepository
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse
import fr.lorveto.bellaren.network.repository.bnp.ContactMessagesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore

internal class NotificationListModule(val view: NotificationListView) {

  /**
   * Returns the ContactItemRepository interface, so callers never depend on
   * ContactMessagesRepository directly.
   */
  fun createMessageRepository(dataSourceReceived: DataSource<Unit, BmmRecupMsgRecuResponse>,
                                       cacheManager: CacheManager,
                                       exceptionLogger: ErrorReporter): ContactItemRepository {
    return ContactMessagesRepository(dataSourceReceived, cacheManager, exceptionLogger)
  }

  /**
   * Arguments go positionally in the constructor's order. The result is typed as
   * NotificationListBaseInteractor, which hides the concrete NotificationListInteractor from
   * callers.
   */
  fun createMessageInteractor(infosClientRepository: AuthenticationRepository,
                                       inboxInteractor: InboxInteractor,
                                       messageDetailInteractor: MessageDetailInteractor,
                                       sessionRepository: SessionStore,
                                       presenter: NotificationListPresenter,
                                       applicationName: ApplicationName): NotificationListBaseInteractor {
    return NotificationListInteractor(infosClientRepository,
                                inboxInteractor,
                                messageDetailInteractor,
                                sessionRepository,
                                presenter,
                                applicationName)
  }

}
