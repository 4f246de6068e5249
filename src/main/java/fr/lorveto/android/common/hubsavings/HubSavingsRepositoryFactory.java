/*
 * Static provider that passes cache, data source factory and error reporter to
 * HubSavingsRepositoryModule.createAccountPerformanceRepository and null-checks the result. The
 * AccountRepository it returns is the comptes package type, distinct from the shared one used by
 * the home factories.
 */
package fr.lorveto.android.common.hubsavings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.repository.AccountRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class HubSavingsRepositoryFactory {
  public static AccountRepository provideRepository(HubSavingsRepositoryModule instance,
      CacheManager cache, DataSourceFactory datasource, ErrorReporter exceptionReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createAccountPerformanceRepository(cache, datasource, exceptionReporter));
  }
}
