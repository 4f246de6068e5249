package net.norvemex.mescomptes.gtea;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.DeviceInformation;

import fr.bellaren.gtea.home.repository.gteacreate.GteaCreateRepository;

import java.util.List;

/**
 * Static provider that delegates to GteaCreateFactory with its arguments unchanged, in the same
 * order.
 */
public final class GteaCreateFactory2 {
    public static GteaCreateRepository provide(GteaCreateFactory gteaCreateFactory, boolean notificationDevice, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String str, MediaHeaderGenerator mediaHeaderGenerator, List<DeviceInformation> list) {
        // The result is checked non-null by Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(gteaCreateFactory.create(notificationDevice, dataSourceFactory, cacheManager, errorReporter, str, mediaHeaderGenerator, list));
    }
}
