/*
 * Gets the NotificationPreferenceRepository from the provider using only the data source factory,
 * error reporter and cache manager; unlike the preference-update counterpart, there is no feature
 * flag or URL.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceRepository;

public final class NotificationCacheRepositoryFactory {

    public static NotificationPreferenceRepository provide(NotificationRepositoryProvider provider,
            DataSourceFactory dataSourceFactory,
            ErrorReporter errorReporter,
            CacheManager cacheManager) {
        // checkNotNullFromProvides turns a null result into an immediate NullPointerException.
        return Preconditions.checkNotNullFromProvides(provider.createUpdatePreferenceRepository(dataSourceFactory, errorReporter, cacheManager));
    }

}
