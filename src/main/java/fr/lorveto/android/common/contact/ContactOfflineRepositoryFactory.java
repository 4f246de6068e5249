/*
 * Supplies an OfflineTokenProvider through a ContactModule rather than the
 * ContactRepositoryFactory used by most factories in this package. Construction stores the module
 * and six providers. Each get resolves all six and passes them to the static
 * provideOfflineRepository, which calls the module's provideOfflineInfosRepository and rejects
 * null. No instance is kept here, so every get asks the module again.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import javax.inject.Provider;

public final class ContactOfflineRepositoryFactory implements Factory<OfflineTokenProvider> {
  /**
   * A ContactModule, not a ContactRepositoryFactory, so create must be handed that module type.
   */
  public final ContactModule module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  /**
   * Yields the ApplicationName passed to the module as its versioning argument.
   */
  public final Provider<ApplicationName> versioningProvider;

  public final Provider<AnalyticsTracker> sharedHandlerProvider;

  /**
   * Typed as the threetenbp Clock, so the binding must supply org.threeten.bp.Clock; a
   * java.time.Clock does not fit this provider.
   */
  public final Provider<org.threeten.bp.Clock> clockProvider;

  public ContactOfflineRepositoryFactory(ContactModule module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionHandlerProvider,
      Provider<ApplicationName> versioningProvider,
      Provider<AnalyticsTracker> sharedHandlerProvider, Provider<org.threeten.bp.Clock> clockProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.versioningProvider = versioningProvider;
    this.sharedHandlerProvider = sharedHandlerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public OfflineTokenProvider get() {
    // Provider values are taken in the order data source, cache, error reporter, application name,
    // analytics, clock, matching provideOfflineRepository.
    return provideOfflineRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get(), versioningProvider.get(), sharedHandlerProvider.get(), clockProvider.get());
  }

  /**
   * Only wraps the module and providers; none of the providers is resolved until get.
   */
  public static ContactOfflineRepositoryFactory create(ContactModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider, Provider<ApplicationName> versioningProvider, Provider<AnalyticsTracker> sharedHandlerProvider, Provider<org.threeten.bp.Clock> clockProvider) {
    return new ContactOfflineRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionHandlerProvider, versioningProvider, sharedHandlerProvider, clockProvider);
  }

  public static OfflineTokenProvider provideOfflineRepository(ContactModule module, DataSourceFactory dataSourceFactory, CacheManager cache, ErrorReporter exceptionHandler, ApplicationName versioning, AnalyticsTracker analytics, org.threeten.bp.Clock clock) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideOfflineInfosRepository(dataSourceFactory, cache, exceptionHandler, versioning, analytics, clock));
  }
}
