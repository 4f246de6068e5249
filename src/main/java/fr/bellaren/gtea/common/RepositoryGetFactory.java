/*
 * Static Dagger provision helper for the notification-reading repository. It hands all seven
 * dependencies, unchanged, to the module's createGetRepository and passes the result through
 * Dagger's null check before returning it.
 */
package fr.bellaren.gtea.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.bellaren.gtea.common.repository.get.GetNotificationsRepository;
import fr.bellaren.gtea.common.repository.get.JsonNotificationItemMapper;

public final class RepositoryGetFactory {
  public static GetNotificationsRepository provideGetRepository(GetRepositoryModule module,
      String endpoint, DataSourceFactory dataSourceFactory, boolean isOffline,
      ErrorReporter errorReporter, CacheManager cacheManager,
      NotificationDataSource dataSource, JsonNotificationItemMapper mapper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injection sites never receive a null repository. This class caches nothing: every call
    // builds whatever the module returns, and any scoping is applied by the component that calls
    // it.
    return Preconditions.checkNotNullFromProvides(module.createGetRepository(endpoint, dataSourceFactory, isOffline, errorReporter,
        cacheManager, dataSource, mapper));
  }
}
