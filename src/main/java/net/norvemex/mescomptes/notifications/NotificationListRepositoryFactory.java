/*
 * Builds the repository that reads the notification profile from the same inputs as the
 * set-profile factory. In this one, the devices and credentials come before the error reporter and
 * cache manager.
 */
package net.norvemex.mescomptes.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.DeviceInformation;
import fr.lorveto.user.repository.UserCredentialsRepository;
import java.util.List;
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository;

public final class NotificationListRepositoryFactory {

    public static NewProfileNotificationRepository provide(NotificationRepositoryProvider provider,
            DataSourceFactory dataSourceFactory,
            List<DeviceInformation> devices,
            UserCredentialsRepository userCredentialsRepository,
            ErrorReporter errorReporter,
            CacheManager cacheManager) {
        // Parameters are forwarded in the order received; a null result from
        // createGetProfileRepository fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(provider.createGetProfileRepository(dataSourceFactory, devices, userCredentialsRepository, errorReporter, cacheManager));
    }

}
