/*
 * Produces the OperationRepository for injection by forwarding seven dependencies, including a
 * DateFormatter, to the OperationsRepositoryFactory singleton.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.OperationRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceFormattedCacheRepositoryFactory implements Factory<OperationRepository> {
    public static OperationRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, LifeInsuranceDataSource lifeInsuranceDataSource, ErrorReporter errorReporter, String baseUrl, DateFormatter dateFormatter, CacheManager cacheManager) {
        // Arguments reach create in the same order as the parameters of provide, so any reordering
        // must change both sides together. Preconditions.checkNotNullFromProvides throws a
        // NullPointerException when create returns null.
        return Preconditions.checkNotNullFromProvides(OperationsRepositoryFactory.INSTANCE.create(dataSourceFactory, isMocked, lifeInsuranceDataSource, errorReporter, baseUrl, dateFormatter, cacheManager));
    }

    @Override
    public OperationRepository get() {
        throw null;
    }
}
