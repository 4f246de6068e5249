/*
 * Builds the client eligibility repository for injection through the shared
 * EligibilityRepositoryFactory singleton.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceDatasourceRepositoryFactory implements Factory<ClientEligibilityRepository> {
    public static ClientEligibilityRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, ErrorReporter errorReporter, String baseUrl, CacheManager cacheManager, LifeInsuranceDataSource lifeInsuranceDataSource) {
        // createClientEligibility receives the six parameters in declaration order.
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if it returns null,
        // so no null repository is handed on. Each call goes to the singleton again, and no value
        // is kept here.
        return Preconditions.checkNotNullFromProvides(EligibilityRepositoryFactory.INSTANCE.createClientEligibility(dataSourceFactory, isMocked, errorReporter, baseUrl, cacheManager, lifeInsuranceDataSource));
    }

    @Override
    public ClientEligibilityRepository get() {
        throw null;
    }
}
