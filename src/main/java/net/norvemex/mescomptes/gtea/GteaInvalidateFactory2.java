/*
 * Provides a NotificationGteaInvalidateRepository through GteaInvalidateFactory.create. Unlike the
 * create, update and client providers, its last argument is a single client id string rather than
 * a device-information list. Arguments pass through unchanged, and a null result from create
 * raises NullPointerException.
 */
package net.norvemex.mescomptes.gtea;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateRepository;

public final class GteaInvalidateFactory2 {
    public static NotificationGteaInvalidateRepository provide(GteaInvalidateFactory gteaInvalidateFactory, boolean isMocked, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator, String clientId) {
        // The result is checked non-null by Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(gteaInvalidateFactory.create(isMocked, dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, clientId));
    }
}
