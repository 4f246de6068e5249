/*
 * Builds the signed-contract repository by passing the HTTP client, endpoint resolver, data source
 * factory, string provider and file storage straight to the provider module's
 * createConfirmationRepository.
 */
package fr.lorveto.econsentement.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;

import okhttp3.OkHttpClient;

public final class ConfirmationInteractorFactory {
    /**
     * Keeps no state of its own and forwards every argument unchanged; if the module returns null,
     * Dagger's check throws a NullPointerException here.
     */
    public static SignedContractRepository create(ConfirmationRepositoryProvider module, OkHttpClient client, EndpointResolver endpointResolver, DataSourceFactory dataSourceFactory, StringProvider stringProvider, FileStorage fileStorage) {
        return Preconditions.checkNotNullFromProvides(module.createConfirmationRepository(client, endpointResolver, dataSourceFactory, stringProvider, fileStorage));
    }
}
