/*
 * Asks the provider for the notification categories repository, built from the data source
 * factory, error reporter and cache manager.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationCategoriesRepository;

public final class NotificationDatasourceRepositoryFactory {

    public static NewProfileNotificationCategoriesRepository provide(NotificationRepositoryProvider provider,
            DataSourceFactory dataSourceFactory,
            ErrorReporter errorReporter,
            CacheManager cacheManager) {
        // A null from createCategoriesRepository is rejected here with a NullPointerException
        // rather than passed on.
        return Preconditions.checkNotNullFromProvides(provider.createCategoriesRepository(dataSourceFactory, errorReporter, cacheManager));
    }

}
