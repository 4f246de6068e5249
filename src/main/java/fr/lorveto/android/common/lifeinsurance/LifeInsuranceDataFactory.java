/*
 * Supplies a LifeInsuranceRegularPaymentRepository to Dagger by calling
 * createRegularPaymentsRepository on LifeInsuranceRepositoryModule with a DataSourceFactory, a
 * CacheManager and an ErrorReporter. get() pulls those three values from their providers at call
 * time. The static proxy takes them already resolved. Both paths end in the same non-null check,
 * so a module that returns null throws NullPointerException here rather than later.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceDataFactory implements Factory<LifeInsuranceRegularPaymentRepository> {
  private final LifeInsuranceRepositoryModule module;

  private final javax.inject.Provider<DataSourceFactory> connectorFactoryProvider;

  private final javax.inject.Provider<CacheManager> cacheManagerProvider;

  private final javax.inject.Provider<ErrorReporter> errorReporterProvider;

  public LifeInsuranceDataFactory(
      LifeInsuranceRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> connectorFactoryProvider,
      javax.inject.Provider<CacheManager> cacheManagerProvider,
      javax.inject.Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.connectorFactoryProvider = connectorFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public LifeInsuranceRegularPaymentRepository get() {
    // The providers are read in parameter order on every call, so whether callers share one
    // repository or get a new one depends only on how the component scopes this binding.
    return Preconditions.checkNotNullFromProvides(module.createRegularPaymentsRepository(connectorFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get()));
  }

  public static LifeInsuranceRegularPaymentRepository proxyCreateRegularPaymentsRepository(
      LifeInsuranceRepositoryModule module,
      DataSourceFactory connectorFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.createRegularPaymentsRepository(connectorFactory, cacheManager, errorReporter));
  }
}
