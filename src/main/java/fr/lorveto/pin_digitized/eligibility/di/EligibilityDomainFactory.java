/*
 * Builds an EligibilityRepository from EligibilityModule.createEligibilityInteractor. Unlike the
 * static-only providers beside it, this class keeps one Provider per dependency and resolves them
 * lazily. The constructor or create only stores the module and providers. Each get() then pulls a
 * value from every provider and passes them to the static provideEligibilityDomain, which callers
 * that already hold plain values can also use directly.
 */
package fr.lorveto.pin_digitized.eligibility.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pin_digitized.eligibility.domain.EligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EligibilityDomainFactory
    implements Factory<EligibilityRepository> {
  public final EligibilityModule instance;
  /**
   * Supplies the registered flag as a boxed Boolean; get() unboxes it, so a null Boolean throws
   * NullPointerException before the module is called.
   */
  public final javax.inject.Provider<Boolean> registeredProvider;
  public final javax.inject.Provider<CacheManager> cacheManagerProvider;
  public final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final javax.inject.Provider<ErrorReporter> errorReporterProvider;
  public final javax.inject.Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;
  public final javax.inject.Provider<String> baseUrlProvider;

  /**
   * Only stores the module and providers; no provider is queried here, so construction resolves no
   * dependency.
   */
  public EligibilityDomainFactory(EligibilityModule instance, javax.inject.Provider<Boolean> registeredProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, javax.inject.Provider<String> baseUrlProvider) {
    this.instance = instance;
    this.registeredProvider = registeredProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public EligibilityRepository get() {
    // Provider values are fetched again on every call, left to right as Java evaluates arguments,
    // so a provider that throws stops the later ones from being queried.
    return provideEligibilityDomain(instance, registeredProvider.get(), cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get(), mediaHeaderGeneratorProvider.get(), baseUrlProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static EligibilityDomainFactory create(EligibilityModule instance, javax.inject.Provider<Boolean> registeredProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, javax.inject.Provider<String> baseUrlProvider) {
    return new EligibilityDomainFactory(instance, registeredProvider, cacheManagerProvider, dataSourceFactoryProvider, errorReporterProvider, mediaHeaderGeneratorProvider, baseUrlProvider);
  }

  public static EligibilityRepository provideEligibilityDomain(EligibilityModule instance,
      boolean registered, CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String baseUrl) {
    // Here registered comes first and baseUrl last, an order that differs from several other
    // repository providers; a null interactor throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createEligibilityInteractor(registered, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, baseUrl));
  }
}
