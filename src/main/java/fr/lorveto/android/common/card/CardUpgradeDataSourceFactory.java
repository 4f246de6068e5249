/*
 * Static helper that builds the CardUpgradeTextRepository through
 * CardRepositoryModule.provideUpgradeRepository and throws NullPointerException if the module
 * returns null.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public abstract class CardUpgradeDataSourceFactory {
  public static CardUpgradeTextRepository create(CardRepositoryModule module, DataSourceFactory dataSourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideUpgradeRepository(dataSourceProvider));
  }
}
