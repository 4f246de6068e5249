/*
 * Creates the personal loan catalog repository through the provider's createCatalogRepository;
 * checkNotNullFromProvides turns a null result into NullPointerException.
 */
package fr.lorveto.personalloan.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.catalog.repository.CatalogRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CatalogRepositoryFactory {
    /**
     * Here the data source factory and the String come before the boolean, unlike the other
     * repository factories above, where the boolean comes first. Arguments still go out in
     * received order.
     */
    public static CatalogRepository create(CatalogRepositoryProvider catalogRepositoryProvider, DataSourceFactory dataSourceFactory, String value, boolean enabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator) {
        return Preconditions.checkNotNullFromProvides(catalogRepositoryProvider.createCatalogRepository(dataSourceFactory, value, enabled, cacheManager, errorReporter, mediaHeaderGenerator));
    }
}
