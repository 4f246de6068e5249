/*
 * Supplies a NotificationDeviceRepository by forwarding the remaining seven arguments, unchanged
 * and in order, to the given NotificationDeviceFactory's createRepository. The isMocked flag, base
 * URL and device-information list are not validated here; how they are used is up to the factory.
 * A null repository from the factory raises NullPointerException, so callers of provide never
 * receive null.
 */
package net.norvemex.mescomptes.gtea;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.DeviceInformation;

import java.util.List;

public final class GteaClientFactory {
    public static NotificationDeviceRepository provide(NotificationDeviceFactory notificationDeviceFactory, boolean isMocked, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator, List<DeviceInformation> deviceInformationList) {
        // The result is checked non-null by Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(notificationDeviceFactory.createRepository(isMocked, dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, deviceInformationList));
    }
}
