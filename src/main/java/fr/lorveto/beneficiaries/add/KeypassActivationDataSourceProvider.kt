/*
 * Chooses the data source that verifies keypass activation, returning either a mock or a
 * factory-initialised source for the same endpoint.
 */
package fr.lorveto.beneficiaries.add

import fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse
import fr.lorveto.beneficiaries.keypass.repository.StrongAuthenticationValidationDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class KeypassActivationDataSourceProvider {

    fun createValidationDataSource(dataSourceFactory: DataSourceFactory) : DataSource<BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> {
        // The factory's enabled flag picks the branch. When it is true, a mock source decodes
        // responses as JsonBeneficiaryStrongAuthenticationValidationResponse. When it is false, a
        // new StrongAuthenticationValidationDataSource is built on each call and configured by the
        // factory.
        return if (dataSourceFactory.enabled) {
            MockDataSource.forVersion(ServiceEndpoint.VERIFY_KEYPASS_ACTIVATION, JsonBeneficiaryStrongAuthenticationValidationResponse::class.java)
        } else {
            dataSourceFactory.initForEndpoint(StrongAuthenticationValidationDataSource(), ServiceEndpoint.VERIFY_KEYPASS_ACTIVATION)
        }
    }
}
