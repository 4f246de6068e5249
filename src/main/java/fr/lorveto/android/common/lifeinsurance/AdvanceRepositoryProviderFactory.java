/*
 * Provides the life insurance account repository statically. The data source factory, cache and
 * error reporter go unchanged to LifeInsuranceRepositoryModule.createAdvanceRepository, which
 * chooses the data source, and a null repository makes Preconditions.checkNotNullFromProvides
 * throw.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AdvanceRepositoryProviderFactory {
  public static LifeInsuranceAccountRepository provideAdvanceRepository(
      LifeInsuranceRepositoryModule instance, DataSourceFactory dataSourceFactory,
      CacheManager cache, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createAdvanceRepository(dataSourceFactory, cache, errorReporter));
  }
}
