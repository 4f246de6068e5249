/*
 * Provides the ContractEligibilityRepository for injection through createContractEligibility on
 * the EligibilityRepositoryFactory singleton, the same creator used for the client and signature
 * eligibility repositories.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.ContractEligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceSecondaryRepositoryFactory implements Factory<ContractEligibilityRepository> {
    /**
     * Parameters are forwarded in declaration order, cacheManager before the data source, the same
     * order the other eligibility factories use. This class keeps no state.
     */
    public static ContractEligibilityRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, ErrorReporter errorReporter, String baseUrl, CacheManager cacheManager, LifeInsuranceDataSource lifeInsuranceDataSource) {
        // Preconditions.checkNotNullFromProvides fails fast if the eligibility creator returns null.
        return Preconditions.checkNotNullFromProvides(EligibilityRepositoryFactory.INSTANCE.createContractEligibility(dataSourceFactory, isMocked, errorReporter, baseUrl, cacheManager, lifeInsuranceDataSource));
    }

    @Override
    public ContractEligibilityRepository get() {
        throw null;
    }
}
