/*
 * Builds the contract details repository through the init-contract provider module, which also
 * receives a date converter alongside the usual network dependencies.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class ValidateContractWaitingContractsFactory {
    /**
     * Unlike the other repositories in this package, this one takes a LocalDateConverter; a null
     * result throws a NullPointerException.
     */
    public static ContractDetailsRepository create(InitContractProvider module, DataSourceFactory factory, ErrorReporter errorReporter, CacheManager cacheManager, LocalDateConverter localDateConverter) {
        return Preconditions.checkNotNullFromProvides(module.createInitContractRepository(factory, errorReporter, cacheManager, localDateConverter));
    }
}
