/*
 * Static helper that gets a CardUpgradeConfirmer from
 * CardRepositoryModule.provideUpgradeSubscribeRepository using the data source factory, cache and
 * error reporter; it has no instance form, and a null result throws NullPointerException.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeConfirmer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public abstract class CardUpgradeStatusFactory {
  public static CardUpgradeConfirmer create(CardRepositoryModule module, DataSourceFactory dataSourceProvider, CacheManager cacheProvider, ErrorReporter exceptionMapperProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideUpgradeSubscribeRepository(dataSourceProvider, cacheProvider, exceptionMapperProvider));
  }
}
