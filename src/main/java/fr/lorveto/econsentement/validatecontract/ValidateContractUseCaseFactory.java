/*
 * Creates the consent initialization repository through the checkbox provider module with the data
 * source factory, error reporter and cache manager.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ConsentInitializationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidateContractUseCaseFactory {
    /**
     * The three dependencies pass straight through to createCheckBoxRepository; a null repository
     * is turned into a NullPointerException.
     */
    public static ConsentInitializationRepository create(CheckBoxRepositoryProvider module, DataSourceFactory factory, ErrorReporter errorReporter, CacheManager memoryMemoryCacheManager) {
        return Preconditions.checkNotNullFromProvides(module.createCheckBoxRepository(factory, errorReporter, memoryMemoryCacheManager));
    }
}
