/*
 * Supplies a ContactListRepository on demand. It keeps the module and three providers. Each get
 * resolves those providers and passes their values to provideSyncRepository, which calls the
 * module's createAdvisorAvailabilityRepository. No result is stored between calls, so reuse of an
 * instance is up to the module.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactListRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class ContactSyncRepositoryFactory implements Factory<ContactListRepository> {
  /**
   * Reused unchanged across every get call; only the providers are resolved per call.
   */
  public final ContactRepositoryFactory module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  public ContactSyncRepositoryFactory(ContactRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public ContactListRepository get() {
    // The order is data source, cache, error reporter, matching provideSyncRepository's
    // parameters.
    return provideSyncRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get());
  }

  /**
   * Only wraps the module and providers; none of the providers is resolved until get.
   */
  public static ContactSyncRepositoryFactory create(ContactRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    return new ContactSyncRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionHandlerProvider);
  }

  public static ContactListRepository provideSyncRepository(ContactRepositoryFactory module, DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionHandler) {
    // NullPointerException is thrown instead of returning a null repository.
    return Preconditions.checkNotNullFromProvides(module.createAdvisorAvailabilityRepository(dataSource, cache, exceptionHandler));
  }
}
