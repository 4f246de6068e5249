package fr.lorveto.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CategorisationDataRepositoryProvider {
    /**
     * Builds the read repository. There are two String parameters beyond baseUrl, passed positionally
     * as brandCode then collectionPointName, so swapping them would compile but pass the wrong values. The mapper
     * comes last, and a null result throws.
     */
    public static PreferencesMarketingRepository provideRepository(PreferencesMarketingReadRepositoryFactory preferencesMarketingReadRepositoryFactory, boolean isMocked, DataSourceFactory dataSourceFactory, String baseUrl, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String brandCode, String collectionPointName, PreferenceMarketingMapper preferenceMarketingMapper) {
        return Preconditions.checkNotNullFromProvides(preferencesMarketingReadRepositoryFactory.createReadRepository(isMocked, dataSourceFactory, baseUrl, cacheManager, errorReporter, mediaHeaderGenerator, brandCode, collectionPointName, preferenceMarketingMapper));
    }
}
