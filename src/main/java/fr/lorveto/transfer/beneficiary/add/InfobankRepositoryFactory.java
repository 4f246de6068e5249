/*
 * Dagger factory for the BankInfoContract. get reads the DataSourceFactory, CacheManager and
 * ErrorReporter from their providers and hands them, with the InfoBankRepositoryFactory module, to
 * provideInfobankRepository. That method calls createBankInfoRepository and requires a non-null
 * result. The static method also serves callers that already hold the dependencies and want to
 * skip the providers.
 */
package fr.lorveto.transfer.beneficiary.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoContract;

import javax.inject.Provider;

public final class InfobankRepositoryFactory implements Factory<BankInfoContract> {
  public final InfoBankRepositoryFactory module;

  /**
   * Held as a Provider, not an instance, so nothing is resolved at construction; resolution waits
   * for get.
   */
  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionMapperProvider;

  public InfobankRepositoryFactory(InfoBankRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static InfobankRepositoryFactory create(InfoBankRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    return new InfobankRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionMapperProvider);
  }

  public static BankInfoContract provideInfobankRepository(InfoBankRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter exceptionMapper) {
    // checkNotNullFromProvides throws NullPointerException if createBankInfoRepository returns
    // null, instead of letting the null reach the caller.
    return Preconditions.checkNotNullFromProvides(instance.createBankInfoRepository(dataSourceFactory, cacheManager, exceptionMapper));
  }

  @Override
  public BankInfoContract get() {
    // Each call reruns the module method with freshly fetched dependencies, so this factory caches
    // no repository of its own.
    return provideInfobankRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }
}
