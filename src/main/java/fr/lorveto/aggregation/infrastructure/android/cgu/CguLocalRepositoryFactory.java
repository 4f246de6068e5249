/*
 * Links the shown factories' outputs: the CguFetcher it consumes is the type CguStorageFactory
 * yields from CguModule2, and the CguAcceptor it yields is one of CguInteractorFactory's inputs.
 * The constructor only stores the module and providers. get() resolves the providers in field
 * order and forwards them through the static provideCguLocalRepository, so the module runs anew on
 * every get().
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.cgu.CguAcceptor;
import fr.lorveto.aggregation.repository.cgu.CguFetcher;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;
import org.threeten.bp.Clock;

/**
 * Builds the CguAcceptor from ten dependencies via CguModule.createNotifierRepository. The Clock
 * provider is supplied from org.threeten.bp.
 */
public final class CguLocalRepositoryFactory implements Factory<CguAcceptor> {

  private final CguModule module;
  private final Provider<DataSourceFactory> datasourceProvider;
  /**
   * This is the only String among the inputs; it reaches createNotifierRepository's second
   * parameter as baseUrl.
   */
  private final Provider<String> baseUrlProvider;
  private final Provider<CacheManager> cacheProvider;
  /**
   * CguStorageFactory is the shown factory that yields a CguFetcher.
   */
  private final Provider<CguFetcher> cguRepositoryProvider;
  private final Provider<SessionStore> sessionInfoRepositoryProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * org.threeten.bp.Clock is the ThreeTen backport clock, so binding Clock.fixed here pins
   * whatever time the module code reads from it.
   */
  private final Provider<Clock> clockProvider;
  private final Provider<ApplicationName> applicationNameProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;
  private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;

  public CguLocalRepositoryFactory(
      CguModule module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<String> baseUrlProvider,
      Provider<CacheManager> cacheProvider,
      Provider<CguFetcher> cguRepositoryProvider,
      Provider<SessionStore> sessionInfoRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<Clock> clockProvider,
      Provider<ApplicationName> applicationNameProvider,
      Provider<ErrorReporter> exceptionMapperProvider,
      Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.cacheProvider = cacheProvider;
    this.cguRepositoryProvider = cguRepositoryProvider;
    this.sessionInfoRepositoryProvider = sessionInfoRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.clockProvider = clockProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
  }

  /**
   * Resolves all ten providers on every call. Resources and the Clock instance are read fresh each
   * time, as the bindings supply them.
   */
  @Override public CguAcceptor get() {
    return provideCguLocalRepository(module, datasourceProvider.get(), baseUrlProvider.get(), cacheProvider.get(), cguRepositoryProvider.get(), sessionInfoRepositoryProvider.get(), resourcesProvider.get(), clockProvider.get(), applicationNameProvider.get(), exceptionMapperProvider.get(), mediaHeaderGeneratorProvider.get());
  }

  /**
   * Arguments are forwarded in exactly the module's parameter order. A null result from
   * createNotifierRepository ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static CguAcceptor provideCguLocalRepository(CguModule instance,
      DataSourceFactory datasource,
      String baseUrl,
      CacheManager cache,
      CguFetcher cguRepository,
      SessionStore sessionInfoRepository,
      Resources resources,
      Clock clock,
      ApplicationName applicationName,
      ErrorReporter exceptionMapper,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createNotifierRepository(datasource, baseUrl, cache, cguRepository, sessionInfoRepository, resources, clock, applicationName, exceptionMapper, mediaHeaderGenerator));
  }
}
