/*
 * Obtains the notification preference update repository through the provider's V2 factory method.
 * It takes the same six inputs as the create counterpart, in the same order: flag, data source
 * factory, REST URL, error reporter, cache manager and data source.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRepository;

public final class GteaUpdateRepositoryFactory {

    public static NotificationUpdateRepository provide(NotificationRepositoryProvider provider,
            boolean newNotificationFeature2,
            DataSourceFactory dataSourceFactory,
            String gteaRestUrl,
            ErrorReporter errorReporter,
            CacheManager cacheManager,
            NotificationDataSource gteaDataSource) {
        // A null from the provider causes a NullPointerException right here, so dependents never
        // receive a missing update repository.
        return Preconditions.checkNotNullFromProvides(provider.createUpdatePreferenceV2Repository(newNotificationFeature2,
                dataSourceFactory,
                gteaRestUrl,
                errorReporter,
                cacheManager,
                gteaDataSource));
    }

}
