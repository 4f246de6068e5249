/*
 * Static provider for the ceiling update repository: it forwards the mapper, data source factory,
 * cache manager and error reporter unchanged to
 * CardRepositoryModule.provideCeilingUpdateRepository, and throws NullPointerException through
 * checkNotNullFromProvides if the module yields null.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardCeilingUpdateRepositoryFactory {
    public static CardCeilingProvider provideCeilingUpdateRepository(CardRepositoryModule cardRepositoryModule, CardCeilingMapper cardCeilingMapper, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(cardRepositoryModule.provideCeilingUpdateRepository(cardCeilingMapper, dataSourceFactory, cacheManager, errorReporter));
    }
}
