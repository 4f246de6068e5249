/*
 * Supplies an AppointmentRepository on demand. Construction only keeps the module and five
 * providers. Each get call pulls fresh values from all five providers before delegating to
 * provideFlipperRepository, which calls the module's createAppointmentListRepository. No result is
 * cached here, so every get makes a new call to the module, and reuse depends on what the module
 * returns.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class ContactFlipperRepositoryFactory implements Factory<AppointmentRepository> {
  /**
   * Kept as a plain reference and reused on every get; only the five dependencies below are
   * resolved lazily.
   */
  public final ContactRepositoryFactory module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public ContactFlipperRepositoryFactory(ContactRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider, Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.sessionProvider = sessionProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public AppointmentRepository get() {
    // Arguments follow provideFlipperRepository's order: data source, cache, error reporter,
    // session, feature flipper. The error reporter comes before the session, unlike the ordering
    // in ContactEventRepositoryFactory.
    return provideFlipperRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get(), sessionProvider.get(), featureFlipperProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers stay unresolved until get is called.
   */
  public static ContactFlipperRepositoryFactory create(ContactRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider, Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider) {
    return new ContactFlipperRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionHandlerProvider, sessionProvider, featureFlipperProvider);
  }

  public static AppointmentRepository provideFlipperRepository(ContactRepositoryFactory module, DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionHandler, SessionStore session, FeatureFlipper featureFlipper) {
    // checkNotNullFromProvides turns a null repository from the module into a
    // NullPointerException, so callers always get a value or an exception.
    return Preconditions.checkNotNullFromProvides(module.createAppointmentListRepository(dataSource, cache, exceptionHandler, session, featureFlipper));
  }
}
