/*
 * Supplies SynthesisRepository instances built from a ready contract data source, the cache and
 * the error reporter. Unlike the other repository factories, no DataSourceFactory is involved
 * here. The source arrives through its own provider, so the enabled flag was applied when that
 * source was provided.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository;
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class SynthesisRepositoryFactory implements Factory<SynthesisRepository> {
  public final LifeInsuranceRepositoryModule module;

  /**
   * Provides the String-keyed contract source; its type matches what ContractInfoDataSourceFactory
   * supplies, and whatever it returns is handed to the repository.
   */
  public final Provider<DataSource<String, LifeInsuranceContractResponse>> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionMapperProvider;

  public SynthesisRepositoryFactory(LifeInsuranceRepositoryModule module,
      Provider<DataSource<String, LifeInsuranceContractResponse>> dataSourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static SynthesisRepositoryFactory create(LifeInsuranceRepositoryModule module,
      Provider<DataSource<String, LifeInsuranceContractResponse>> dataSourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider) {
    return new SynthesisRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionMapperProvider);
  }

  /**
   * All three arguments go straight to the module, and a null result throws in Preconditions.checkNotNullFromProvides.
   */
  public static SynthesisRepository provideSynthesisRepository(
      LifeInsuranceRepositoryModule instance, DataSource<String, LifeInsuranceContractResponse> dataSource,
      CacheManager cache, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createSynthesisRepository(dataSource, cache, errorReporter));
  }

  @Override
  public SynthesisRepository get() {
    // Providers are read in argument order, data source first. The module constructs a new
    // LifeInsuranceSynthesisRepository on each call, so sharing one repository depends on the
    // caller keeping the instance.
    return provideSynthesisRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }
}
