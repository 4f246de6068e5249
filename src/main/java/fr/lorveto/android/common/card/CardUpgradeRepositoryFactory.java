/*
 * Static helper that asks CardRepositoryModule.provideUpgradeEligibilityRepository for a
 * CardUpgradeOptionsRepository, passing the data source factory, cache, error reporter and a
 * CardLabelMapper. There is no instance or get(); callers supply ready values, and a null result
 * throws NullPointerException.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.bellaren.network.transformer.CardLabelMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public abstract class CardUpgradeRepositoryFactory {
  public static CardUpgradeOptionsRepository create(CardRepositoryModule module, DataSourceFactory dataSourceProvider, CacheManager cacheProvider, ErrorReporter exceptionMapperProvider, CardLabelMapper cardLabelMapperProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideUpgradeEligibilityRepository(dataSourceProvider, cacheProvider, exceptionMapperProvider, cardLabelMapperProvider));
  }
}
