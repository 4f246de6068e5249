/*
 * Lazily supplies a ContactEventRepository. The constructor or create only stores the module and
 * five providers. Each get call resolves every provider at that moment and passes the values to
 * the static provideEventRepository. That method forwards them to the module's
 * createCancelAppointmentRepository and refuses a null result. Nothing is cached here, so whether
 * repeated get calls share one instance depends on the module and the providers.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class ContactEventRepositoryFactory implements Factory<ContactEventRepository> {
  /**
   * The module is held directly rather than through a Provider, so one module instance serves
   * every get call.
   */
  public final ContactRepositoryFactory module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  public ContactEventRepositoryFactory(ContactRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider,
      Provider<ErrorReporter> exceptionHandlerProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public ContactEventRepository get() {
    // Provider values must follow provideEventRepository's parameter order: data source, cache,
    // session, feature flipper, error reporter.
    return provideEventRepository(module, dataSourceProvider.get(), cacheProvider.get(), sessionProvider.get(), featureFlipperProvider.get(), exceptionHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor as a static entry point; no provider is resolved until get is
   * called.
   */
  public static ContactEventRepositoryFactory create(ContactRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    return new ContactEventRepositoryFactory(module, dataSourceProvider, cacheProvider, sessionProvider, featureFlipperProvider, exceptionHandlerProvider);
  }

  public static ContactEventRepository provideEventRepository(ContactRepositoryFactory module, DataSourceFactory dataSource, CacheManager cache, SessionStore session, FeatureFlipper featureFlipper, ErrorReporter exceptionHandler) {
    // NullPointerException is thrown if the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.createCancelAppointmentRepository(dataSource, cache, session, featureFlipper, exceptionHandler));
  }
}
