package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CheckUserInformationWaitingFactory {
    /**
     * Passes the cache manager, data source, error reporter, string provider and date converter to
     * provideConsultContract in that order. The result goes through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static ContractSummaryRepository create(ConsultContractModule consultContractModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider, LocalDateConverter localDateConverter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(consultContractModule.provideConsultContract(cacheManager, dataSourceFactory, errorReporter, stringProvider, localDateConverter));
    }
}
