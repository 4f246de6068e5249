/*
 * Obtains a MobileoOfferProvider from OfferFactory.createOfferProvider with a cache manager, data
 * source factory, error reporter, base URL, mocked flag and media header generator, and raises
 * NullPointerException when the factory returns null.
 */
package fr.lorveto.mobileo.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OfferRepositoryFactory {
    /**
     * Uses the same parameter order as AccountRepositoryFactory and ValidationRepositoryFactory,
     * so a caller wiring all three passes values identically.
     */
    public static MobileoOfferProvider provideOfferRepository(OfferFactory offerFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String baseUrl, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // Arguments are forwarded unchanged, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(offerFactory.createOfferProvider(cacheManager, dataSourceFactory, errorReporter, baseUrl, isMocked, mediaHeaderGenerator));
    }
}
