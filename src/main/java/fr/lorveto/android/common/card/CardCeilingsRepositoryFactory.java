/*
 * Static provider for the ceiling details repository. It passes the mapper, data source factory,
 * session store, a ready-made DataSource from ceilings configuration to update response, the cache
 * manager and the error reporter to CardRepositoryModule.provideCeilingsRepository. That
 * DataSource has the type the module's provideCeilingUpdateDataSource returns, and it must be
 * obtained before this call; a null repository throws NullPointerException.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Preconditions;
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration;
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository;
import fr.lorveto.bellaren.network.repository.bnp.CeilingMapper;
import fr.lorveto.bellaren.network.repository.bnp.CardCeilingsUpdateResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class CardCeilingsRepositoryFactory {
    public static CardCeilingDetailsRepository provideCeilingsRepository(CardRepositoryModule cardRepositoryModule, CeilingMapper ceilingMapper, DataSourceFactory dataSourceFactory, SessionStore sessionStore, DataSource<CardCeilingsConfiguration, CardCeilingsUpdateResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(cardRepositoryModule.provideCeilingsRepository(ceilingMapper, dataSourceFactory, sessionStore, dataSource, cacheManager, errorReporter));
    }
}
