/*
 * Builds a PreferencesMarketingWriteRepository by forwarding a flag, the network dependencies and
 * three Strings to PreferencesMarketingRepositoryFactory.createRepository. Unlike the dashboard
 * read repository, no mapper is passed. A null result is rejected by Dagger's
 * Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.onetrust.preferencemarketing.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DetailRepositoryFactory {
    public static PreferencesMarketingWriteRepository provideDetailRepository(PreferencesMarketingRepositoryFactory preferencesMarketingRepositoryFactory, boolean flag, DataSourceFactory dataSourceFactory, String firstValue, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String secondValue, String thirdValue) {
        // The three Strings share a type, so only their position tells them apart.
        return Preconditions.checkNotNullFromProvides(preferencesMarketingRepositoryFactory.createRepository(flag, dataSourceFactory, firstValue, cacheManager, errorReporter, mediaHeaderGenerator, secondValue, thirdValue));
    }
}
