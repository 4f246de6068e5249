/*
 * Obtains the repository that creates notification preferences from
 * NotificationRepositoryProvider. The feature flag, data source factory, REST URL, error reporter,
 * cache manager and notification data source are passed through in the same order they are
 * received.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository;

public final class GteaCreateRepositoryFactory {

    public static CreateNotificationRepository provide(NotificationRepositoryProvider provider,
            boolean newNotificationFeature2,
            DataSourceFactory dataSourceFactory,
            String gteaRestUrl,
            ErrorReporter errorReporter,
            CacheManager cacheManager,
            NotificationDataSource gteaDataSource) {
        // A null from createPreferenceCreateRepository makes checkNotNullFromProvides throw a
        // NullPointerException here, before any caller sees the value.
        return Preconditions.checkNotNullFromProvides(provider.createPreferenceCreateRepository(newNotificationFeature2,
                dataSourceFactory,
                gteaRestUrl,
                errorReporter,
                cacheManager,
                gteaDataSource));
    }

}
