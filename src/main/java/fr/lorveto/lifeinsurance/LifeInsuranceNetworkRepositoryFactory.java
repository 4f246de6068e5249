/*
 * Provides the PendingSignaturesRepository for injection, built by the
 * PendingSignaturesRepositoryFactory singleton from seven dependencies. Among the life-insurance
 * factories here, only this one passes a LocalDateConverter.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.PendingSignaturesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class LifeInsuranceNetworkRepositoryFactory implements Factory<PendingSignaturesRepository> {
    /**
     * The parameters are forwarded as declared, with errorReporter and baseUrl ahead of the data
     * source. The method keeps no state and calls the creator every time.
     */
    public static PendingSignaturesRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, ErrorReporter errorReporter, String baseUrl, LifeInsuranceDataSource lifeInsuranceDataSource, CacheManager cacheManager, LocalDateConverter localDateConverter) {
        // Preconditions.checkNotNullFromProvides guarantees callers never receive null.
        return Preconditions.checkNotNullFromProvides(PendingSignaturesRepositoryFactory.INSTANCE.create(dataSourceFactory, isMocked, errorReporter, baseUrl, lifeInsuranceDataSource, cacheManager, localDateConverter));
    }

    @Override
    public PendingSignaturesRepository get() {
        throw null;
    }
}
