package fr.lorveto.econsentement.checkcontractinformation;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CheckContractInformationWaitingFactory {
    /**
     * Passes the cache manager, data source, error reporter and string provider to
     * createEssentialInformation in that order. The result goes through Preconditions.checkNotNullFromProvides. No
     * date converter is needed here.
     */
    public static ContractInfoRepository create(ContractEssentialInformationFactory contractEssentialInformationFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(contractEssentialInformationFactory.createEssentialInformation(cacheManager, dataSourceFactory, errorReporter, stringProvider));
    }
}
