/*
 * Supplies MovementRepository instances. get() reads a DataSourceFactory, a CacheManager and an
 * ErrorReporter from their providers, in that order. It passes them to
 * LifeInsuranceRepositoryModule.createMovementRepository, which chooses the data source according
 * to the factory's flag.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class MovementRepositoryFactory implements Factory<MovementRepository> {
  public final LifeInsuranceRepositoryModule module;

  public final Provider<DataSourceFactory> dataSourceFactoryProvider;

  public final Provider<CacheManager> cacheProvider;

  /**
   * Supplies the ErrorReporter that becomes the repository's third constructor argument.
   */
  public final Provider<ErrorReporter> exceptionMapperProvider;

  public MovementRepositoryFactory(LifeInsuranceRepositoryModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static MovementRepositoryFactory create(LifeInsuranceRepositoryModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    return new MovementRepositoryFactory(module, dataSourceFactoryProvider, cacheProvider, exceptionMapperProvider);
  }

  /**
   * A null repository from the module is rejected by Preconditions.checkNotNullFromProvides.
   */
  public static MovementRepository provideMovementRepository(
      LifeInsuranceRepositoryModule instance, DataSourceFactory dataSourceFactory,
      CacheManager cache, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createMovementRepository(dataSourceFactory, cache, errorReporter));
  }

  @Override
  public MovementRepository get() {
    // Each call queries all three providers and has the module build a new
    // LifeInsuranceMovementRepository. Its source is chosen at that moment, so nothing is reused
    // between calls inside this factory, and a flag change takes effect on the next get().
    return provideMovementRepository(module, dataSourceFactoryProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }
}
