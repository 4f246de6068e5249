/*
 * Static provider for the account specification repository:
 * AccountSpecificationsModule.provideAccountSpecificationRepository receives the data source
 * factory, cache manager, error reporter and Android Resources. A null result raises
 * NullPointerException.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.specification.repository.SpecificationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SpecificationRepositoryFactory {
  public static SpecificationRepository provideSpecificationRepository(
      AccountSpecificationsModule instance, DataSourceFactory datasource, CacheManager cache,
      ErrorReporter exceptionReporter, Resources resources) {
    // The argument order here differs from the hub savings repository provider, which takes the
    // cache before the data source.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSpecificationRepository(datasource, cache, exceptionReporter,
        resources));
  }
}
