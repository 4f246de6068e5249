/*
 * Provides a GteaCreateRepository by passing the isMocked flag, data-source factory, cache
 * manager, error reporter, base URL, header generator and device-information list, in that order,
 * to GteaCreateFactory.create. No argument is checked here. A null repository from create raises
 * NullPointerException, so callers never receive null from this provider.
 */
package net.norvemex.mescomptes.gtea;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.DeviceInformation;

import fr.bellaren.gtea.home.repository.gteacreate.GteaCreateRepository;

import java.util.List;

public final class GteaCreateFactory2 {
    public static GteaCreateRepository provide(GteaCreateFactory gteaCreateFactory, boolean isMocked, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator, List<DeviceInformation> deviceInformationList) {
        // The result is checked non-null by Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(gteaCreateFactory.create(isMocked, dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, deviceInformationList));
    }
}
