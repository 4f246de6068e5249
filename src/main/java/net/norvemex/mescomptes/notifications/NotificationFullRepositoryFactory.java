/*
 * Builds the repository used to set the notification profile. The provider receives the shared
 * network services plus the device list and the user credentials repository.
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
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository2;

public final class NotificationFullRepositoryFactory {

    public static NewProfileNotificationRepository2 provide(NotificationRepositoryProvider provider,
            DataSourceFactory dataSourceFactory,
            ErrorReporter errorReporter,
            CacheManager cacheManager,
            List<DeviceInformation> devices,
            UserCredentialsRepository userCredentialsRepository) {
        // Arguments keep the order of the parameters. A null result from
        // createSetProfileRepository raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(provider.createSetProfileRepository(dataSourceFactory, errorReporter, cacheManager, devices, userCredentialsRepository));
    }

}
