/*
 * Static helper that asks the given UpgradeRepositoryFactory to build the card upgrade cryptogram
 * repository from a data source factory, a cache manager and an error reporter.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class UpgradeRepositoryFactory2 {
    /**
     * Fails with a NullPointerException instead of returning null when the module yields no
     * repository.
     */
    public static CardUpgradeCryptogramRepository createRepository(UpgradeRepositoryFactory module, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter){
        return Preconditions.checkNotNullFromProvides(module.createUpgradeRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
