/*
 * Static provider that passes the data source factory, cache manager and error reporter to
 * AdviceModule. It throws if the module returns a null AdviceRepository.
 */
package fr.lorveto.android.common.advice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.AdviceRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AdviceRepositoryFactory {
  public static AdviceRepository provideAdviceRepository(AdviceModule module,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.provideAdviceRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
