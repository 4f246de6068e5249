/*
 * Chooses the SignedContractRepository for the confirmation step from the factory's isEnabled
 * flag. Both choices write through the given FileStorage.
 */
package fr.lorveto.econsentement.confirmation

import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository
import fr.lorveto.bellaren.network.repository.ContractPdfRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.econsentement.confirmation.repository.SpecimenFileRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.persistence.FileStorage
import okhttp3.OkHttpClient

class ConfirmationRepositoryProvider {

    /**
     * When isEnabled is true, only fileWriter is passed on, and the client, endpoint resolver and
     * device type are ignored. Otherwise all five arguments go to ContractPdfRepository.
     */
    fun createConfirmationRepository(
        client: OkHttpClient,
        endPointStore: EndpointResolver,
        factory: DataSourceFactory,
        deviceTypeIdentifier: StringProvider,
        fileWriter: FileStorage): SignedContractRepository =
        if (factory.isEnabled) SpecimenFileRepository(fileWriter)
        else ContractPdfRepository(client, endPointStore, factory, fileWriter, deviceTypeIdentifier)
}
