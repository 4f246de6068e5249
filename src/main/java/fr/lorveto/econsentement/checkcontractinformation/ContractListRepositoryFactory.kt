/*
 * Creates the synthesis repository by passing every argument straight to SynthesisPdfRepository.
 */
package fr.lorveto.econsentement.checkcontractinformation

import android.content.Context
import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository
import fr.lorveto.bellaren.network.repository.SynthesisPdfRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.EndpointResolver
import okhttp3.OkHttpClient

class ContractListRepositoryFactory() {

    fun createContractList(client: OkHttpClient,
                           context: Context, endPointStore: EndpointResolver,
                           factory: DataSourceFactory
    ): SynthesisRepository {
        // No mock switch is made here: the DataSourceFactory is handed to the repository itself,
        // along with the HTTP client, the context and the endpoint resolver.
        return SynthesisPdfRepository(client, context, endPointStore, factory)
    }
}
