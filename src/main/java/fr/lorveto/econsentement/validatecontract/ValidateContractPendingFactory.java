/*
 * Creates the acceptance repository via the consent provider module, supplying the data source
 * factory, error reporter and cache manager.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.AcceptanceRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidateContractPendingFactory {
    /**
     * Arguments are forwarded unchanged to createConsentmentRepository; a null result is rejected
     * with a NullPointerException.
     */
    public static AcceptanceRepository create(ConsentmentRepositoryProvider module, DataSourceFactory factory, ErrorReporter errorReporter, CacheManager memoryMemoryCacheManager) {
        return Preconditions.checkNotNullFromProvides(module.createConsentmentRepository(factory, errorReporter, memoryMemoryCacheManager));
    }
}
