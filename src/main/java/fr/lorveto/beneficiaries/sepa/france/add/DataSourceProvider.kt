/*
 * Chooses the data source for the add-beneficiary call. When the factory's enabled flag is set it
 * returns a mock bound to the TRANSFER_ADD_BENEFICIARY endpoint; otherwise the factory initialises
 * a SepaFranceAddNetworkDataSource for that same endpoint.
 */
package fr.lorveto.beneficiaries.sepa.france.add

import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.beneficiaries.sepa.france.add.repository.JsonAddSepaFranceBeneficiaryRequest
import fr.lorveto.beneficiaries.sepa.france.add.repository.SepaFranceAddNetworkDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class DataSourceProvider {
    fun createDataSource(factory: DataSourceFactory): DataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse> {
        val isMock = factory.enabled
        val realDataSource = SepaFranceAddNetworkDataSource()
        return if (isMock) {
            // The mock is keyed on the same endpoint and JsonAddBeneficiaryResponse type as the
            // real call, so callers get the same DataSource type either way.
            MockDataSource.forVersion(ServiceEndpoint.TRANSFER_ADD_BENEFICIARY, JsonAddBeneficiaryResponse::class.java)
        } else {
            factory.initForEndpoint(
                dataSource = realDataSource,
                service = ServiceEndpoint.TRANSFER_ADD_BENEFICIARY)
        }
    }
}
