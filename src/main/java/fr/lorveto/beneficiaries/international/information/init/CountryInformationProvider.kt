/*
 * Builds the String-keyed data source for country information. The factory's enabled flag picks
 * the branch: a mock for the BENEFICIARY_COUNTRY_INFORMATION endpoint, or the real
 * CountryInformationDataSource wired by the factory to that same endpoint.
 */
package fr.lorveto.beneficiaries.international.information.init

import fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationDataSource
import fr.lorveto.beneficiaries.international.information.init.repository.JsonAddInternationalBeneficiaryCountryInformationResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CountryInformationProvider {

    fun createCountryInformationSource(factory: DataSourceFactory)
            : DataSource<String, JsonAddInternationalBeneficiaryCountryInformationResponse> {
        val isMocked = factory.enabled
        val repositorySource = CountryInformationDataSource()
        val serviceEndpoint = ServiceEndpoint.BENEFICIARY_COUNTRY_INFORMATION
        // When enabled is true, the mock is built from the endpoint and the response class alone.
        // Otherwise the factory binds the repository source to the endpoint, so both branches
        // serve one endpoint and one response type.
        return if(isMocked) {
            MockDataSource.forVersion<String, JsonAddInternationalBeneficiaryCountryInformationResponse>(
                serviceEndpoint, JsonAddInternationalBeneficiaryCountryInformationResponse::class.java)
        } else {
            factory.initForEndpoint(
                repositorySource, serviceEndpoint)
        }
    }
}
