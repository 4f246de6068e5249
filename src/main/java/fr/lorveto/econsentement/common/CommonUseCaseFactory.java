package fr.lorveto.econsentement.common;

import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CommonUseCaseFactory {
    /**
     * Passes the cache manager, data source, error reporter, string provider and date converter to
     * createWaitingContractsRepository in that order. The result goes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static CosignatoriesRepository create(WaitingContractsRepositoryProvider waitingContractsRepositoryProvider, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider, LocalDateConverter localDateConverter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(waitingContractsRepositoryProvider.createWaitingContractsRepository(cacheManager, dataSourceFactory, errorReporter, stringProvider, localDateConverter));
    }
}
