package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.faq.repository.InbentaTokenRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Dagger factory for InbentaTokenRepository built from Inbenta credentials with no feature
 * flipper.
 */
public final class FaqCacheRepositoryFactory implements Factory<InbentaTokenRepository> {
    public static InbentaTokenRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InbentaCredentials inbentaCredentials) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createRefreshTokenRepository(dataSourceFactory, cacheManager, errorReporter, inbentaCredentials));
    }
}
