/*
 * Chooses the ContractFileRepository implementation from the factory's isEnabled flag:
 * SpecimenPdfRepository built from the Android context alone, or CertificationContractRepository
 * using the HTTP client, context, endpoint resolver and factory.
 */
package fr.lorveto.econsentement.validatecontract

import android.content.Context
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository
import fr.lorveto.bellaren.network.repository.CertificationContractRepository
import fr.lorveto.bellaren.network.repository.SpecimenPdfRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import okhttp3.OkHttpClient

class ContractRepositoryProvider {
    fun createContractRepository(
        client: OkHttpClient,
        context: Context,
        endPointStore: EndpointResolver,
        factory: DataSourceFactory
    ): ContractFileRepository {

        // Nothing is cached or reused here; each call constructs a new repository instance.
        if (factory.isEnabled) {
            return SpecimenPdfRepository(context)
        } else {
            return CertificationContractRepository(client, context, endPointStore, factory)
        }
    }
}
