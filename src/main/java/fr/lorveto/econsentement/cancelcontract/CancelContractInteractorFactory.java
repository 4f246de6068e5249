package fr.lorveto.econsentement.cancelcontract;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CancelContractInteractorFactory {
    /**
     * Passes the four collaborators to the module in the order it declares. The module's result
     * goes through Preconditions.checkNotNullFromProvides before it is returned. The types are not checked against
     * each other, so moving the parameters around would still compile but could swap arguments.
     */
    public static ContractSender create(AbandonContractRepositoryFactory abandonContractRepositoryFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(abandonContractRepositoryFactory.createRepository(cacheManager, dataSourceFactory, errorReporter, stringProvider));
    }
}
