package fr.lorveto.mobileo.conditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.conditions.infrastructure.PdfRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.persistence.FileStorage;

/**
 * Builds the PdfRepository. It depends on the FileStorage bound by ConditionsPersistenceFactory.
 */
public final class ConditionsRepositoryFactory {
    /**
     * The order differs from the other repositories here: baseUrl comes before dataSourceFactory, and
     * isMocked comes after it. providePdfRepository expects exactly this order.
     */
    public static PdfRepository provideConditionsRepository(ConditionsModule conditionsModule, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator, FileStorage fileStorage) {
        // Arguments are forwarded as received, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(conditionsModule.providePdfRepository(cacheManager, errorReporter, baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator, fileStorage));
    }
}
