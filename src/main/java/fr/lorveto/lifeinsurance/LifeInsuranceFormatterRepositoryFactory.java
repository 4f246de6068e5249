/*
 * Exposes the ClientProfileRepository to the dependency graph by handing its construction to the
 * ClientProfileRepositoryFactory singleton with seven dependencies.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceFormatterRepositoryFactory implements Factory<ClientProfileRepository> {
    /**
     * This is the static entry point called by the component. The parameters go to create
     * unchanged and in the same order, and this class holds no state, so every call reaches the
     * creator again.
     */
    public static ClientProfileRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, LifeInsuranceDataSource lifeInsuranceDataSource, ErrorReporter errorReporter, String baseUrl, CacheManager cacheManager, DateFormatter dateFormatter) {
        // Preconditions.checkNotNullFromProvides turns a null from the creator into an immediate failure.
        return Preconditions.checkNotNullFromProvides(ClientProfileRepositoryFactory.INSTANCE.create(dataSourceFactory, isMocked, lifeInsuranceDataSource, errorReporter, baseUrl, cacheManager, dateFormatter));
    }

    @Override
    public ClientProfileRepository get() {
        throw null;
    }
}
