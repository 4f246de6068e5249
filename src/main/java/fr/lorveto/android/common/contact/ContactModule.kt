/*
 * Wires the contact feature's offline-infos repository and the unread-message interactor built on
 * it. When the factory's enabled flag is true, the repository wraps a mock source for the
 * get-infos endpoint, typed by GetInfosResponse. Otherwise it wraps a GetInfosDataSource for the
 * application name, which the factory initialises for that endpoint. The cache, error reporter,
 * clock and analytics tracker also go to the repository. The interactor takes that repository as
 * its OfflineTokenProvider, along with the session store and an unread-count session, so both must
 * be provided before it.
 */
package fr.lorveto.android.common.contact

import fr.lorveto.bellaren.network.model.bnp.nosecure.GetInfosResponse
import fr.lorveto.bellaren.network.repository.bnp.OfflineInfosRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.GetInfosDataSource
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.unreadmessage.interactor.UnreadMessageCountSession
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor
import org.threeten.bp.Clock

class ContactModule {

    fun provideOfflineInfosRepository(factory: DataSourceFactory,
                                      cacheManager: CacheManager,
                                      exceptionLogger: ErrorReporter,
                                      applicationName: ApplicationName,
                                      firebaseHelper: AnalyticsTracker,
                                      clock: Clock
    ): OfflineTokenProvider =
            OfflineInfosRepository(
                    if (factory.enabled) {
                        MockDataSource.forVersion(ServiceEndpoint.GET_INFOS, GetInfosResponse::class.java)
                    } else {
                        factory.initForEndpoint(
                                GetInfosDataSource(applicationName),
                                ServiceEndpoint.GET_INFOS
                        )
                    },
                    cacheManager,
                    exceptionLogger,
                    clock,
                    firebaseHelper
            )

    fun provideUnreadMessageInteractor(offlineInfosRepository: OfflineTokenProvider, sessionRepository: SessionStore, session: UnreadMessageCountSession): UnreadMessageInteractor =
            UnreadMessageInteractor(offlineInfosRepository, sessionRepository, session)


    /**
     * Each call constructs a new count session, so whether consumers share one depends on how the
     * caller scopes this provider.
     */
    fun provideUnreadMessageSession(): UnreadMessageCountSession = UnreadMessageCountSession()
}
