/*
 * Dagger provider method that builds the ScanProcessor. It asks a ProfileNotificationFactory for
 * its push token repository and passes the data source factory, cache manager and error reporter
 * straight through.
 */
package fr.lorveto.android.common.profile.notification;

import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NotificationRepositoryFactory {
    public static ScanProcessor provideScanProcessor(ProfileNotificationFactory profileNotificationFactory,
                                                     DataSourceFactory dataSourceFactory,
                                                     CacheManager cacheManager,
                                                     ErrorReporter errorReporter) {
        // checkNotNullFromProvides throws a NullPointerException if the factory returns null, so a
        // missing repository fails when it is injected rather than on first use.
        return dagger.internal.Preconditions.checkNotNullFromProvides(profileNotificationFactory.createPushTokenRepository(dataSourceFactory, cacheManager, errorReporter));
    }

}
