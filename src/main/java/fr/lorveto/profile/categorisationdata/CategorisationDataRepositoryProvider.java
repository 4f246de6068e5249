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
     * Builds the read repository. There are two String parameters beyond str, passed positionally
     * as str2 then str3, so swapping them would compile but pass the wrong values. The mapper
     * comes last, and a null result throws.
     */
    public static PreferencesMarketingRepository provideRepository(PreferencesMarketingReadRepositoryFactory preferencesMarketingReadRepositoryFactory, boolean z, DataSourceFactory dataSourceFactory, String str, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String str2, String str3, PreferenceMarketingMapper preferenceMarketingMapper) {
        return Preconditions.checkNotNullFromProvides(preferencesMarketingReadRepositoryFactory.createReadRepository(z, dataSourceFactory, str, cacheManager, errorReporter, mediaHeaderGenerator, str2, str3, preferenceMarketingMapper));
    }
}
