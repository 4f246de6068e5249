/*
 * Dagger factory that builds a BeneficiaryAddRepository through createBeneficiaryAddRepository on
 * the stored module. The three providers are stored as given and resolved only when get runs. Each
 * call takes values from them and passes them, with the module, to the static
 * provideAddRepository. create and the constructor are equivalent entry points, and the static
 * method can be called directly when the dependencies are already available.
 */
package fr.lorveto.transfer.beneficiary.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepository;

import javax.inject.Provider;

public final class AddBeneficiaryRepositoryFactory implements Factory<BeneficiaryAddRepository> {
  public final BeneficiaryAddRepositoryFactory module;

  /**
   * Kept as a Provider so no data source factory is obtained until a repository is actually
   * requested.
   */
  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionMapperProvider;

  public AddBeneficiaryRepositoryFactory(BeneficiaryAddRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static AddBeneficiaryRepositoryFactory create(BeneficiaryAddRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    return new AddBeneficiaryRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionMapperProvider);
  }

  public static BeneficiaryAddRepository provideAddRepository(BeneficiaryAddRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter exceptionMapper) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so
    // injection sites never see a null repository.
    return Preconditions.checkNotNullFromProvides(instance.createBeneficiaryAddRepository(dataSourceFactory, cacheManager, exceptionMapper));
  }

  @Override
  public BeneficiaryAddRepository get() {
    // The providers are queried in parameter order: data source, cache, error reporter. Whether
    // each one yields a new or a shared object depends on the bindings behind it, not on this
    // factory.
    return provideAddRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }
}
