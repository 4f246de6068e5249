package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

/**
 * Dagger factory for FaqTokenRepository; construction is delegated to
 * InbentaRepositories.createAuthRepository.
 */
public final class FaqRepositoryFactory implements Factory<FaqTokenRepository> {
    public static FaqTokenRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InbentaCredentials inbentaCredentials, FeatureFlipper featureFlipper) {
        // The result is passed through dagger.internal.c.e before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createAuthRepository(dataSourceFactory, cacheManager, errorReporter, inbentaCredentials, featureFlipper));
    }
}
