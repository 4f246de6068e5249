/*
 * Builds the contract file repository from an HTTP client, Android context, endpoint resolver and
 * data source factory, leaving all construction to the module.
 */
package fr.lorveto.econsentement.validatecontract;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import okhttp3.OkHttpClient;

public final class ValidateContractClientFactory {
    /**
     * Each call asks the module for a repository and stores nothing; a null return raises a
     * NullPointerException.
     */
    public static ContractFileRepository create(ContractRepositoryProvider module, OkHttpClient client, Context context, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(module.createContractRepository(client, context, endpointResolver, dataSourceFactory));
    }
}
