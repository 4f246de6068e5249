/*
 * Produces a ContractStatusRepository by having ContractSummaryProvider create a summary from
 * cache, data source, error reporting, strings and date conversion; checkNotNullFromProvides turns
 * a null result into NullPointerException.
 */
package fr.lorveto.econsentement.checkcontractinformation;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractStatusRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CheckContractInformationUseCaseFactory {
    public static ContractStatusRepository create(ContractSummaryProvider contractSummaryProvider, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider, LocalDateConverter localDateConverter) {
        // The five collaborators are forwarded unchanged and in the order they arrive, so the
        // caller and createSummary must agree on that order.
        return dagger.internal.Preconditions.checkNotNullFromProvides(contractSummaryProvider.createSummary(cacheManager, dataSourceFactory, errorReporter, stringProvider, localDateConverter));
    }
}
