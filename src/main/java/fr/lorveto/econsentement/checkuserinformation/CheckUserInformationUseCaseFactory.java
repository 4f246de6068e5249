package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CheckUserInformationUseCaseFactory {
    /**
     * Passes the cache manager, data source, error reporter and string provider to
     * provideUpdateContract in that order. The result goes through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static ContactUpdateRepository create(UpdateContractModule updateContractModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(updateContractModule.provideUpdateContract(cacheManager, dataSourceFactory, errorReporter, stringProvider));
    }
}
