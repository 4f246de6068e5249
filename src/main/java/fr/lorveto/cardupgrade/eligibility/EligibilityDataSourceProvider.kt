/*
 * Chooses the data source for the card-upgrade eligibility request on
 * ServiceEndpoint.API_MEG_ELIGIBILITE. Each call picks either a mock source or one built through
 * the given DataSourceFactory. The provider keeps no state of its own between calls.
 */
package fr.lorveto.cardupgrade.eligibility

import fr.lorveto.cardupgrade.eligibility.repository.CardUpgradeEligibilityDataSource
import fr.lorveto.cardupgrade.eligibility.repository.JsonCardUpgradeEligibilityRequest
import fr.lorveto.cardupgrade.eligibility.repository.JsonCardUpgradeEligibilityResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EligibilityDataSourceProvider {

    fun createEligibilityDataSource(
        datasourceFactory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse> {
        val eligibilityDataSource = CardUpgradeEligibilityDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_MEG_ELIGIBILITE

        // When mocked, responses come from MockDataSource for this endpoint, typed as
        // JsonCardUpgradeEligibilityResponse, and baseUrl is not used.
        if (isMocked) {
            return MockDataSource.forVersion(endpoint, JsonCardUpgradeEligibilityResponse::class.java)
        } else {
            val responseDataSource = datasourceFactory.initWithBaseUrl(eligibilityDataSource, baseUrl, endpoint)
            // initWithBaseUrl can yield null. In that case the source is set up from the endpoint
            // alone, so the caller always receives a non-null DataSource.
            return responseDataSource ?: datasourceFactory.initForEndpoint(eligibilityDataSource, endpoint)
        }
    }
}
