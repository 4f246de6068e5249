/*
 * Builds the pending contract-signature repository through the sign-pending provider module,
 * passing along the data source factory, error reporter, cache manager and string provider.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidateContractPendingDataFactory {
    /**
     * Holds no state and keeps the argument order of createSignPendingRepository; a null
     * repository from the module ends injection with a NullPointerException.
     */
    public static ContractSignPendingRepository create(SignPendingRepositoryProvider module, DataSourceFactory factory, ErrorReporter errorReporter, CacheManager memoryMemoryCacheManager, StringProvider stringProvider) {
        return Preconditions.checkNotNullFromProvides(module.createSignPendingRepository(factory, errorReporter, memoryMemoryCacheManager, stringProvider));
    }
}
