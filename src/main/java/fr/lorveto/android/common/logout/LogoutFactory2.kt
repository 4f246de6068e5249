/*
 * Builds the logout objects: a ReloadRepository chosen by the data source factory's isEnabled
 * state, and a LogoutInteractor wired from the session, unread-message, aggregation and date-range
 * collaborators. The ReloadRepository from createLogoutRepository matches the rpimLogoutRepository
 * parameter of createLogoutInteractor.
 */
package fr.lorveto.android.common.logout

import fr.lorveto.aggregation.repository.Resettable
import fr.lorveto.authentication.rpim.logout.repository.LogoutDataSource
import fr.lorveto.authentication.rpim.logout.repository.LogoutRepository
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.core.repository.ReloadRepository
import fr.lorveto.rop.repository.ClockedCache
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor
import java.net.CookieManager

class LogoutFactory2 {

  fun createLogoutRepository(
    factory: DataSourceFactory,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    cookieManager: CookieManager
  ): ReloadRepository {
    // When the factory is enabled, logout stays local and the exception logger is not used;
    // otherwise the remote repository gets a data source bound to the WS_RPIM_LOGOUT endpoint.
    return if (factory.isEnabled) {
      LocalLogoutRepository(factory, cacheManager, cookieManager)
    } else {
      // Each call creates a new LogoutDataSource and hands it to the factory for the logout
      // endpoint.
      LogoutRepository(
        factory.initForEndpoint(LogoutDataSource(), ServiceEndpoint.WS_RPIM_LOGOUT),
        cacheManager,
        exceptionLogger,
        cookieManager
      )
    }
  }

  fun createLogoutInteractor(
    unReadMessageCountInteractor: UnreadMessageInteractor,
    sessionRepository: SessionStore,
    rpimLogoutRepository: ReloadRepository,
    aggregationSessionRepository: Resettable,
    dateRangeRepository: ClockedCache
  ): LogoutInteractor {
    // Arguments are passed in their declared order, and nothing is cached, so each call returns a
    // new interactor.
    return LogoutInteractor(unReadMessageCountInteractor, sessionRepository, rpimLogoutRepository, aggregationSessionRepository, dateRangeRepository)
  }
}
