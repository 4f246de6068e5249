/*
 * Dagger factory that turns ProfileModule.provideInfosRepository into an injectable
 * OfflineTokenProvider. The constructor only stores the module and six providers. get() pulls one
 * value from each provider, in the order the module method takes them, and hands them to the
 * static create, which calls the module and returns its result. The factory keeps no built
 * instance, so every get() reaches the module again, and any reuse is up to the providers and the
 * module.
 */
package fr.lorveto.android.common.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing below this factory is resolved until get() runs.
 */
public final class OfflineRepositoryFactory implements Factory<OfflineTokenProvider> {
  public final ProfileModule module;

  public final Provider<DataSourceFactory> dataSourceFactoryProvider;

  public final Provider<CacheManager> cacheManagerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<ApplicationName> applicationNameProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<org.threeten.bp.Clock> clockProvider;

  public OfflineRepositoryFactory(ProfileModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<ApplicationName> applicationNameProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<org.threeten.bp.Clock> clockProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Being static, it can be called with ready instances and no factory object, which is how get()
   * uses it. Its arguments follow provideInfosRepository's parameter order.
   */
  public static OfflineTokenProvider create(ProfileModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter, ApplicationName applicationName,
      AnalyticsTracker analyticsTracker, org.threeten.bp.Clock clock) {
    // Preconditions.checkNotNullFromProvides wraps the module's result. The factory passes the value on without changing
    // it, so a null-return rule belongs to that helper and the module.
    return Preconditions.checkNotNullFromProvides(instance.provideInfosRepository(dataSourceFactory, cacheManager, errorReporter, applicationName, analyticsTracker, clock));
  }

  @Override
  public OfflineTokenProvider get() {
    // Each call asks all six providers again. Whether the DataSourceFactory, clock or tracker is
    // fresh or shared on a given call depends on how those providers are bound.
    return create(module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), applicationNameProvider.get(), analyticsTrackerProvider.get(), clockProvider.get());
  }
}
