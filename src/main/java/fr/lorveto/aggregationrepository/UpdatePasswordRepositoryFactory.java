package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.UpdatePasswordRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * The UpdatePasswordRepository comes from the module's createConnectionListRepository.
 */
public final class UpdatePasswordRepositoryFactory implements Factory<UpdatePasswordRepository> {
  public static UpdatePasswordRepository create(
      DataSourceRepositoryFactory dataSourceRepositoryFactory, RequestFactory requestFactory,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // Each call asks the module again. Nothing is cached here.
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createConnectionListRepository(requestFactory, cacheManager, dataSourceFactory, errorReporter));
  }
}
