/*
 * Provides the LivretAInfoRepository by calling an injected LivretAInfosRepositoryFactory with
 * four dependencies.
 */
package fr.lorveto.livreta.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.livreta.common.repository.LivretAInfoRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LivretaCommonRepositoryFactory implements Factory<LivretAInfoRepository> {
    public static LivretAInfoRepository provide(LivretAInfosRepositoryFactory livretAInfosRepositoryFactory, DataSourceFactory dataSourceFactory, boolean isMocked, CacheManager cacheManager, ErrorReporter errorReporter) {
        // Unlike the subscription factory in this package, no base URL is passed here. A null
        // creator argument throws a NullPointerException at the call, and
        // Preconditions.checkNotNullFromProvides rejects a null result.
        return Preconditions.checkNotNullFromProvides(livretAInfosRepositoryFactory.createInfosRepository(dataSourceFactory, isMocked, cacheManager, errorReporter));
    }

    @Override
    public LivretAInfoRepository get() {
        throw null;
    }
}
