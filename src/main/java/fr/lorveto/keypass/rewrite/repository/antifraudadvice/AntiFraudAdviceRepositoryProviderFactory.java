package fr.lorveto.keypass.rewrite.repository.antifraudadvice;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Dagger factory for the anti-fraud advice repository; it is the only one here that also needs
 * Resources.
 */
public final class AntiFraudAdviceRepositoryProviderFactory implements Factory<AntiFraudAdviceRepository> {
  public static AntiFraudAdviceRepository provideAntiFraudAdviceRepository(
      AntiFraudAdviceRepositoryFactory instance, DataSourceFactory dataSourceFactory,
      boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter,
      String versioningKey, Resources resources) {
    // Resources is passed last, after versioningKey, matching createRepository.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey, resources));
  }
}
