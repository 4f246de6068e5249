package fr.lorveto.econsentement.checkcontractinformation;

import android.content.Context;

import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import okhttp3.OkHttpClient;

public final class CheckContractInformationClientFactory {
    /**
     * Builds the contract list from the HTTP client, Context, endpoint resolver and data source,
     * passed in that order. The result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SynthesisRepository create(ContractListRepositoryFactory contractListRepositoryFactory, OkHttpClient client, Context context, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(contractListRepositoryFactory.createContractList(client, context, endpointResolver, dataSourceFactory));
    }
}
