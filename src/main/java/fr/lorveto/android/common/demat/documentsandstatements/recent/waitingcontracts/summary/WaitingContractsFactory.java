/*
 * Supplies the ContractSummaryRepository by passing the cache manager, data source factory, error
 * reporter, string provider and date converter, unchanged and in that order, to
 * WaitingContractSummaryFactory.createInteractor.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts.summary;

import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class WaitingContractsFactory {
    public static ContractSummaryRepository provideWaitingContracts(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider, LocalDateConverter localDateConverter) {
        // checkNotNullFromProvides returns the created repository as is, or throws a
        // NullPointerException when createInteractor returned null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(WaitingContractSummaryFactory.createInteractor(cacheManager, dataSourceFactory, errorReporter, stringProvider, localDateConverter));
    }
}
