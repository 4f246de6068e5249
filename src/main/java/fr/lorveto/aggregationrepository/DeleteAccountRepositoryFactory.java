package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.DeleteAccountRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * The DeleteAccountRepository comes from the module's createAccountListRepository.
 */
public final class DeleteAccountRepositoryFactory implements Factory<DeleteAccountRepository> {
  public static DeleteAccountRepository create(
      DataSourceRepositoryFactory dataSourceRepositoryFactory, RequestFactory requestFactory,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // Each call asks the module again. Nothing is cached here.
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createAccountListRepository(requestFactory, cacheManager, dataSourceFactory, errorReporter));
  }
}
