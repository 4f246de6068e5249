/*
 * Provides the movement detail support repository statically. The arguments go unchanged to
 * LifeInsuranceRepositoryModule.createMovementSupportRepository, which chooses the source from the
 * factory's flag and wraps it with the cache and reporter. A null result throws.
 */
package fr.lorveto.android.common.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.support.MovementDetailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class MovementSupportRepositoryProviderFactory {
  public static MovementDetailRepository provideMovementSupportRepository(
      LifeInsuranceRepositoryModule instance, DataSourceFactory dataSourceFactory,
      CacheManager cache, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createMovementSupportRepository(dataSourceFactory, cache, errorReporter));
  }
}
