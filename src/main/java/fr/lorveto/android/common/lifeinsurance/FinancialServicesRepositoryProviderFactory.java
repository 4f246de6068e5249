/*
 * Provides the life insurance detail repository statically. The three arguments go unchanged to
 * LifeInsuranceRepositoryModule.createFinancialServicesRepository, which chooses the data source
 * from the factory's flag, and a null result makes Preconditions.checkNotNullFromProvides throw.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDetailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class FinancialServicesRepositoryProviderFactory {
  public static LifeInsuranceDetailRepository provideFinancialServicesRepository(
      LifeInsuranceRepositoryModule instance, DataSourceFactory dataSourceFactory,
      CacheManager cache, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createFinancialServicesRepository(dataSourceFactory, cache, errorReporter));
  }
}
