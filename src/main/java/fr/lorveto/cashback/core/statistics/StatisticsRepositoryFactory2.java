/*
 * Supplies StatisticsRepository instances to Dagger's graph. The constructor or create captures a
 * StatisticsRepositoryFactory and seven providers. Each get() call pulls one value from every
 * provider and hands them to provideRepository, which delegates to createStatisticsRepository.
 * Nothing is cached, so each get() asks the factory again and may yield a new repository. The
 * static provideRepository can also be called directly with values that are already resolved.
 */
package fr.lorveto.cashback.core.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class StatisticsRepositoryFactory2 implements Factory<StatisticsRepository> {
  public final StatisticsRepositoryFactory factory;

  public final Provider<org.threeten.bp.Clock> clockProvider;

  /**
   * Supplies the String that is passed as baseUrl to createStatisticsRepository.
   */
  public final Provider<String> valueProvider;

  /**
   * Supplies the sslPinning flag. It is unboxed in get(), so a null Boolean from this provider
   * throws NullPointerException there.
   */
  public final Provider<Boolean> enabledProvider;

  public final Provider<CacheManager> cacheManagerProvider;

  public final Provider<DataSourceFactory> dataSourceFactoryProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;

  public StatisticsRepositoryFactory2(StatisticsRepositoryFactory factory,
      Provider<org.threeten.bp.Clock> clockProvider, Provider<String> valueProvider, Provider<Boolean> enabledProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider) {
    this.factory = factory;
    this.clockProvider = clockProvider;
    this.valueProvider = valueProvider;
    this.enabledProvider = enabledProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
  }

  /**
   * Static counterpart of the constructor. It adds no checks, so a null provider only shows up
   * when get() dereferences it.
   */
  public static StatisticsRepositoryFactory2 create(StatisticsRepositoryFactory factory,
      Provider<org.threeten.bp.Clock> clockProvider, Provider<String> valueProvider, Provider<Boolean> enabledProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider) {
    return new StatisticsRepositoryFactory2(factory, clockProvider, valueProvider, enabledProvider, cacheManagerProvider, dataSourceFactoryProvider, errorReporterProvider, mediaHeaderGeneratorProvider);
  }

  /**
   * The order here is clock, baseUrl, sslPinning, cacheManager, dataSourceFactory, errorReporter,
   * mediaHeaderGenerator, and get() follows it. A null repository from createStatisticsRepository
   * is rejected with NullPointerException.
   */
  public static StatisticsRepository provideRepository(StatisticsRepositoryFactory instance,
      org.threeten.bp.Clock clock, String baseUrl, boolean sslPinning, CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.createStatisticsRepository(clock, baseUrl, sslPinning, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator));
  }

  @Override
  public StatisticsRepository get() {
    // Java evaluates arguments left to right, so the providers are read from clock first to
    // mediaHeaderGenerator last. Any provider with side effects runs in that order on every call.
    return provideRepository(factory, clockProvider.get(), valueProvider.get(), enabledProvider.get(), cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get(), mediaHeaderGeneratorProvider.get());
  }
}
