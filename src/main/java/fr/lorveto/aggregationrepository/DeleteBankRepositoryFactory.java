package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.DeleteBankRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * The DeleteBankRepository comes from the module's createConnectionRepository.
 */
public final class DeleteBankRepositoryFactory implements Factory<DeleteBankRepository> {
  public static DeleteBankRepository create(DataSourceRepositoryFactory dataSourceRepositoryFactory,
      RequestFactory requestFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter) {
    // Each call asks the module again. Nothing is cached here.
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createConnectionRepository(requestFactory, cacheManager, dataSourceFactory, errorReporter));
  }
}
