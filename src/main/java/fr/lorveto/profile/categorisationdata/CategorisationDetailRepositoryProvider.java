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
     * Both trailing Strings are positional, so keep str2 and str3 in this order.
     */
    public static PreferencesMarketingWriteRepository provideDetailRepository(PreferencesMarketingWriteRepositoryFactory preferencesMarketingWriteRepositoryFactory, boolean z, DataSourceFactory dataSourceFactory, String str, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String str2, String str3) {
        return Preconditions.checkNotNullFromProvides(preferencesMarketingWriteRepositoryFactory.createWriteRepository(z, dataSourceFactory, str, cacheManager, errorReporter, mediaHeaderGenerator, str2, str3));
    }
}
