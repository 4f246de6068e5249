/*
 * Dagger factory for the StatusRepository. get() resolves the key pass status data source, cache
 * manager and error reporter from its providers and passes them to
 * ProfileModule.provideStatusRepository, which wraps them in a KeyPassStatusRepository. Because
 * the source comes from another provider, the choice between source kinds is made before this
 * factory runs. Both get() and the static method throw if the module returns null.
 */
package fr.lorveto.android.common.profile;

import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class ProfileStatusRepositoryFactory implements dagger.internal.Factory<StatusRepository> {
  public final ProfileModule module;
  public final Provider<DataSource<kotlin.Unit, JsonKeyPassStatusResponse>> sourceProvider;
  public final Provider<CacheManager> cacheProvider;
  public final Provider<ErrorReporter> exceptionProvider;

  /**
   * Stores the providers only; each get() reads them again, and with the shown module it builds a
   * new repository on every call.
   */
  public ProfileStatusRepositoryFactory(
      ProfileModule module, Provider<DataSource<kotlin.Unit, JsonKeyPassStatusResponse>> sourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public StatusRepository get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideStatusRepository(sourceProvider.get(), cacheProvider.get(), exceptionProvider.get()));
  }

  public static ProfileStatusRepositoryFactory create(ProfileModule module,
      Provider<DataSource<kotlin.Unit, JsonKeyPassStatusResponse>> sourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider) {
    return new ProfileStatusRepositoryFactory(module, sourceProvider, cacheProvider,
        exceptionProvider);
  }

  /**
   * Static form for callers holding resolved values; it skips the providers but runs the same
   * module call.
   */
  public static StatusRepository provideStatusRepository(ProfileModule instance,
      DataSource<kotlin.Unit, JsonKeyPassStatusResponse> dataSource, CacheManager cacheMenagers,
      ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatusRepository(dataSource, cacheMenagers, errorReporter));
  }
}
