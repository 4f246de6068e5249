package fr.lorveto.econsentement.checkcontractinformation;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CheckContractInformationWaitingFactory implements dagger.internal.b<ContractInfoRepository> {
    /**
     * Passes the cache manager, data source, error reporter and string provider to
     * createEssentialInformation in that order. The result goes through dagger.internal.c.e. No
     * date converter is needed here.
     */
    public static ContractInfoRepository create(ContractEssentialInformationFactory contractEssentialInformationFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider) {
        return dagger.internal.c.e(contractEssentialInformationFactory.createEssentialInformation(cacheManager, dataSourceFactory, errorReporter, stringProvider));
    }
}
