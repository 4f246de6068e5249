/*
 * Provides the ContractRepository for injection; the instance itself comes from the
 * ProfitabilityRiskRepositoryFactory singleton.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.ContractRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceFormattedRepositoryFactory implements Factory<ContractRepository> {
    public static ContractRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, ErrorReporter errorReporter, String baseUrl, LifeInsuranceDataSource lifeInsuranceDataSource, CacheManager cacheManager, DateFormatter dateFormatter) {
        // The seven parameters are passed on in declaration order, with DateFormatter last.
        // Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException
        // at this call, and no value is kept between calls.
        return Preconditions.checkNotNullFromProvides(ProfitabilityRiskRepositoryFactory.INSTANCE.create(dataSourceFactory, isMocked, errorReporter, baseUrl, lifeInsuranceDataSource, cacheManager, dateFormatter));
    }

    @Override
    public ContractRepository get() {
        throw null;
    }
}
