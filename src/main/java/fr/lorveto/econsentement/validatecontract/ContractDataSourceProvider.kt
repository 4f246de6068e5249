/*
 * Chooses the ContractFileRepository2 implementation. When the factory's isEnabled flag is set, it
 * returns SpecimenFileRepository over the given file storage; otherwise it returns the network
 * ContractRepository built from all the given dependencies.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository as ContractInitRepository
import fr.lorveto.bellaren.network.repository.SpecimenFileRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.persistence.FileStorage
import okhttp3.OkHttpClient

class ContractDataSourceProvider {
    fun createContractDataSource(
        client: OkHttpClient,
        endPointStore: EndpointResolver,
        initRepository: ContractInitRepository,
        fileWriter: FileStorage,
        deviceTypeIdentifier: StringProvider,
        factory: DataSourceFactory
    ): ContractFileRepository2 {

        // In this branch only fileWriter is used; the client, resolver, init repository and device
        // type provider are ignored.
        if (factory.isEnabled) {
            return SpecimenFileRepository(fileWriter)
        } else {
            // Spelled out in full to keep it apart from the core ContractRepository, which is
            // imported here as ContractInitRepository.
            return fr.lorveto.bellaren.network.repository.ContractRepository(
                client, endPointStore, factory, initRepository, fileWriter, deviceTypeIdentifier
            )
        }
    }
}
