/*
 * Supplies the PaymentInfosRepository for injection from five dependencies; unlike its neighbours
 * it needs no LifeInsuranceDataSource.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.PaymentInfosRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceSessionRepositoryFactory implements Factory<PaymentInfosRepository> {
    public static PaymentInfosRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, ErrorReporter errorReporter, String baseUrl, CacheManager cacheManager) {
        // The five arguments go to create in declaration order.
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the creator
        // yields null.
        return Preconditions.checkNotNullFromProvides(PaymentInfosRepositoryFactory.INSTANCE.create(dataSourceFactory, isMocked, errorReporter, baseUrl, cacheManager));
    }

    @Override
    public PaymentInfosRepository get() {
        throw null;
    }
}
