/*
 * Chooses the data source for the international add-beneficiary call. When the factory's enabled
 * flag is set, it returns a mock tied to the add-beneficiary endpoint. Otherwise it returns a
 * factory-built source that uses the international request mapper.
 */
package fr.lorveto.beneficiaries.international.add

import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse
import fr.lorveto.beneficiaries.international.add.repository.InternationalAddRequestMapper
import fr.lorveto.beneficiaries.international.add.repository.JsonAddInternationalBeneficiaryRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class InternationalAddDataSourceProvider {

    fun createDataSource(dataSourceFactory: DataSourceFactory): DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse> {
        val useMock = dataSourceFactory.enabled
        val requestMapper = InternationalAddRequestMapper()
        // Both branches target TRANSFER_ADD_BENEFICIARY; only the real branch uses the request
        // mapper created above.
        val endpoint = ServiceEndpoint.TRANSFER_ADD_BENEFICIARY

        // In mock mode responses come from local stub data instead of the service
        return when {
            useMock -> MockDataSource.forVersion(endpoint, JsonAddBeneficiaryResponse::class.java)
            else -> dataSourceFactory.initForEndpoint(requestMapper, endpoint)
        }
    }
}
