/*
 * Makes a ContractDistributionsRepository available to the graph by passing six dependencies to
 * the DistributionsRepositoryFactory singleton.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.ContractDistributionsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceRemoteRepositoryFactory implements Factory<ContractDistributionsRepository> {
    /**
     * The method is static and stateless: each call forwards its arguments to create in
     * declaration order and returns the result directly, with no caching at this level.
     */
    public static ContractDistributionsRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, ErrorReporter errorReporter, String baseUrl, LifeInsuranceDataSource lifeInsuranceDataSource, CacheManager cacheManager) {
        // A null returned by the creator is rejected by Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DistributionsRepositoryFactory.INSTANCE.create(dataSourceFactory, isMocked, errorReporter, baseUrl, lifeInsuranceDataSource, cacheManager));
    }

    @Override
    public ContractDistributionsRepository get() {
        throw null;
    }
}
