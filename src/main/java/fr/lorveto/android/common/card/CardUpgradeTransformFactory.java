/*
 * Static helper that returns the CardUpgradeRequester built by
 * CardRepositoryModule.provideUpgradePriceRepository from the data source factory, cache, error
 * reporter and CardLabelMapper. The class is abstract with only this method, and a null result
 * from the module throws NullPointerException.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;
import fr.lorveto.bellaren.network.transformer.CardLabelMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public abstract class CardUpgradeTransformFactory {
  public static CardUpgradeRequester create(CardRepositoryModule module, DataSourceFactory dataSourceProvider, CacheManager cacheProvider, ErrorReporter exceptionMapperProvider, CardLabelMapper cardLabelMapperProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideUpgradePriceRepository(dataSourceProvider, cacheProvider, exceptionMapperProvider, cardLabelMapperProvider));
  }
}
