package fr.lorveto.econsentement.cancelcontract;

import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CancelContractWaitingFactory {
    /**
     * Passes the four collaborators to createRepository in the module's own order. The result goes
     * through Preconditions.checkNotNullFromProvides before it is returned. Keep the argument order the same as the
     * module signature.
     */
    public static AbandonContractRepository create(CancelContractRepositoryFactory cancelContractRepositoryFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(cancelContractRepositoryFactory.createRepository(cacheManager, dataSourceFactory, errorReporter, stringProvider));
    }
}
