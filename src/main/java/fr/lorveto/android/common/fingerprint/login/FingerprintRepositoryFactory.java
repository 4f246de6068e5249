/*
 * Dagger factory for FingerprintTokenRepository. get() resolves the data source factory, cache
 * manager and error reporter providers and hands them, in that order, to
 * FingerprintLoginFactory.createTemplateFingerprintRepository through the static provide method.
 * The factory keeps no instance of its own, so each get() call reaches the module method again.
 */
package fr.lorveto.android.common.fingerprint.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.fingerprint.FingerprintTokenRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class FingerprintRepositoryFactory implements Factory<FingerprintTokenRepository> {
  public final FingerprintLoginFactory module;

  public final Provider<DataSourceFactory> dataSource;

  public final Provider<CacheManager> cache;

  public final Provider<ErrorReporter> exceptionMapper;

  public FingerprintRepositoryFactory(FingerprintLoginFactory module,
      Provider<DataSourceFactory> dataSource, Provider<CacheManager> cache, Provider<ErrorReporter> exceptionMapper) {
    this.module = module;
    this.dataSource = dataSource;
    this.cache = cache;
    this.exceptionMapper = exceptionMapper;
  }

  @Override
  public FingerprintTokenRepository get() {
    // Providers are read on every call; the argument order must stay in step with provide's
    // signature.
    return provide(module, dataSource.get(), cache.get(), exceptionMapper.get());
  }

  public static FingerprintRepositoryFactory create(FingerprintLoginFactory module,
      Provider<DataSourceFactory> dataSource, Provider<CacheManager> cache,
      Provider<ErrorReporter> exceptionMapper) {
    return new FingerprintRepositoryFactory(module, dataSource, cache, exceptionMapper);
  }

  public static FingerprintTokenRepository provide(FingerprintLoginFactory module,
      DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionMapper) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(module.createTemplateFingerprintRepository(dataSource, cache, exceptionMapper));
  }
}
