/*
 * Builds the second contract file repository from networking pieces and an existing contract
 * repository, delegating construction to the data source provider module.
 */
package fr.lorveto.econsentement.validatecontract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.persistence.FileStorage;

import okhttp3.OkHttpClient;

public final class ValidateContractRemoteFactory {
    /**
     * The contract repository is itself an injected dependency, so it has to be resolvable before
     * this one can be built; all six arguments are passed in declaration order, and a null result
     * throws a NullPointerException.
     */
    public static ContractFileRepository2 create(ContractDataSourceProvider module, OkHttpClient client, EndpointResolver endpointResolver, ContractRepository contractRepository, FileStorage fileStorage, StringProvider stringProvider, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(module.createContractDataSource(client, endpointResolver, contractRepository, fileStorage, stringProvider, dataSourceFactory));
    }
}
