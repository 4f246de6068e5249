package fr.lorveto.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CategorisationDetailRepositoryProvider {
    /**
     * Write repository, whose arguments match the read repository's in order minus the mapper.
     * Both trailing Strings are positional, so keep brandCode and collectionPointName in this order.
     */
    public static PreferencesMarketingWriteRepository provideDetailRepository(PreferencesMarketingWriteRepositoryFactory preferencesMarketingWriteRepositoryFactory, boolean isMocked, DataSourceFactory dataSourceFactory, String baseUrl, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String brandCode, String collectionPointName) {
        return Preconditions.checkNotNullFromProvides(preferencesMarketingWriteRepositoryFactory.createWriteRepository(isMocked, dataSourceFactory, baseUrl, cacheManager, errorReporter, mediaHeaderGenerator, brandCode, collectionPointName));
    }
}
