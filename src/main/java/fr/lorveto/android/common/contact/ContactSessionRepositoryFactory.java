/*
 * Lazily supplies a ContactConstantsRepository. The constructor and create only store the module
 * and four providers. Each get resolves all four and hands their values to
 * provideSessionRepository, which calls the module's createAppointmentConstantsRepository. Nothing
 * is cached, so each get reaches the module again.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class ContactSessionRepositoryFactory implements Factory<ContactConstantsRepository> {
  /**
   * Used as is on every get; only the providers below are resolved per call.
   */
  public final ContactRepositoryFactory module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  public ContactSessionRepositoryFactory(ContactRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider, Provider<SessionStore> sessionProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public ContactConstantsRepository get() {
    // Provider values must follow provideSessionRepository's order: data source, session, cache,
    // error reporter.
    return provideSessionRepository(module, dataSourceProvider.get(), sessionProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is called here.
   */
  public static ContactSessionRepositoryFactory create(ContactRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider, Provider<SessionStore> sessionProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    return new ContactSessionRepositoryFactory(module, dataSourceProvider, sessionProvider, cacheProvider, exceptionHandlerProvider);
  }

  public static ContactConstantsRepository provideSessionRepository(ContactRepositoryFactory module, DataSourceFactory dataSource, SessionStore session, CacheManager cache, ErrorReporter exceptionHandler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(module.createAppointmentConstantsRepository(dataSource, session, cache, exceptionHandler));
  }
}
