package net.norvemex.mescomptes.gtea;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.DeviceInformation;

import java.util.List;

/**
 * Static provider that delegates to NotificationDeviceFactory and passes every argument through in
 * the same order.
 */
public final class GteaClientFactory {
    public static NotificationDeviceRepository provide(NotificationDeviceFactory notificationDeviceFactory, boolean notificationDevice, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String str, MediaHeaderGenerator mediaHeaderGenerator, List<DeviceInformation> list) {
        // The result is checked non-null by Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(notificationDeviceFactory.createRepository(notificationDevice, dataSourceFactory, cacheManager, errorReporter, str, mediaHeaderGenerator, list));
    }
}
