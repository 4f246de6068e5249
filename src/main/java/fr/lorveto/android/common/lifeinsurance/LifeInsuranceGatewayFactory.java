/*
 * Supplies a LifeInsurancePaymentRepository to Dagger through createPartialRedemptionRepository on
 * LifeInsuranceRepositoryModule, fed by a DataSourceFactory, a CacheManager and an ErrorReporter.
 * It has the same shape as the regular-payment factory in this package and differs only in the
 * module method and result type. Both repositories are therefore built from the same three kinds
 * of collaborator.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceGatewayFactory implements Factory<LifeInsurancePaymentRepository> {
  private final LifeInsuranceRepositoryModule module;

  private final javax.inject.Provider<DataSourceFactory> connectorFactoryProvider;

  private final javax.inject.Provider<CacheManager> cacheManagerProvider;

  private final javax.inject.Provider<ErrorReporter> errorReporterProvider;

  /**
   * All four references are stored as given; nothing is resolved until get() or the proxy is
   * called.
   */
  public LifeInsuranceGatewayFactory(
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
  public LifeInsurancePaymentRepository get() {
    // Each get() draws fresh values from the three providers, so scoping is up to the component;
    // the module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.createPartialRedemptionRepository(connectorFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get()));
  }

  /**
   * Static path for callers that already hold the module and its three arguments. It skips the
   * providers but applies the same null check, so a null from the module throws
   * NullPointerException here just as in get().
   */
  public static LifeInsurancePaymentRepository proxyCreatePartialRedemptionRepository(
      LifeInsuranceRepositoryModule module,
      DataSourceFactory connectorFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.createPartialRedemptionRepository(connectorFactory, cacheManager, errorReporter));
  }
}
