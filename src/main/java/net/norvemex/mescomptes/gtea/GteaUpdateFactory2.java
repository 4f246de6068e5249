/*
 * Provides a NotificationGteaUpdateRepository by forwarding its seven inputs, ending with the
 * device-information list, unchanged to GteaUpdateFactory.create. The isMocked flag is passed
 * along as it is, and any handling of it happens inside the factory. If create returns null, the
 * provider throws NullPointerException instead of returning it.
 */
package net.norvemex.mescomptes.gtea;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.DeviceInformation;

import fr.bellaren.gtea.common.gteaupdate.NotificationGteaUpdateRepository;

import java.util.List;

public final class GteaUpdateFactory2 {
    public static NotificationGteaUpdateRepository provide(GteaUpdateFactory gteaUpdateFactory, boolean isMocked, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator, List<DeviceInformation> deviceInformationList) {
        // The result is checked non-null by Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(gteaUpdateFactory.create(isMocked, dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, deviceInformationList));
    }
}
