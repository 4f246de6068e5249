package fr.lorveto.econsentement.checkcontractinformation;

import android.content.Context;

import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import okhttp3.OkHttpClient;

public final class CheckContractInformationClientFactory implements dagger.internal.b<SynthesisRepository> {
    /**
     * Builds the contract list from the HTTP client, Context, endpoint resolver and data source,
     * passed in that order. The result goes through dagger.internal.c.e before it is returned.
     */
    public static SynthesisRepository create(ContractListRepositoryFactory contractListRepositoryFactory, OkHttpClient client, Context context, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory) {
        return dagger.internal.c.e(contractListRepositoryFactory.createContractList(client, context, endpointResolver, dataSourceFactory));
    }
}
