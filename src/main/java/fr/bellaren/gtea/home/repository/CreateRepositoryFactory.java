/*
 * Static Dagger provision helper that passes six dependencies, including the endpoint string and
 * offline flag, to the module's createGteaCreateRepository. It returns the resulting
 * notification-creating repository after a null check.
 */
package fr.bellaren.gtea.home.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository;

public final class CreateRepositoryFactory {
  public static CreateNotificationRepository provideCreateRepository(
      GteaCreateRepositoryFactory module, boolean isOffline, DataSourceFactory dataSourceFactory,
      String endpoint, ErrorReporter errorReporter, CacheManager cacheManager,
      NotificationDataSource dataSource) {
    // Arguments go through in the order the module method expects: offline flag, factory,
    // endpoint, reporter, cache, data source. A null return throws NullPointerException here, and
    // nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.createGteaCreateRepository(isOffline, dataSourceFactory, endpoint,
        errorReporter, cacheManager, dataSource));
  }
}
