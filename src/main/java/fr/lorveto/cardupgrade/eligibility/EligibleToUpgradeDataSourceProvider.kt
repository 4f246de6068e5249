/*
 * Chooses the data source that lists the cards eligible for upgrade, on
 * ServiceEndpoint.URL_MEG_CARTES_ELIGIBILITE. Each call picks either a mock source or one built
 * through the given DataSourceFactory.
 */
package fr.lorveto.cardupgrade.eligibility

import fr.lorveto.cardupgrade.eligibility.repository.EligibleToUpgradeCardDataSource
import fr.lorveto.cardupgrade.eligibility.repository.JsonEligibleToUpgradeCardResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EligibleToUpgradeDataSourceProvider {
    fun createEligibleToUpgradeDataSource(
        datasourceFactory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<Unit, JsonEligibleToUpgradeCardResponse> {
        val eligibleToUpgradeDataSource = EligibleToUpgradeCardDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.URL_MEG_CARTES_ELIGIBILITE

        // When mocked, responses come from MockDataSource typed as
        // JsonEligibleToUpgradeCardResponse, and baseUrl is not used.
        if (isMocked) {
            return MockDataSource.forVersion(endpoint, JsonEligibleToUpgradeCardResponse::class.java)
        } else {
            val responseDataSource = datasourceFactory.initWithBaseUrl(eligibleToUpgradeDataSource, baseUrl, endpoint)
            // If the base-URL setup yields null, the source falls back to the endpoint alone, so
            // the result is never null.
            return responseDataSource ?: datasourceFactory.initForEndpoint(eligibleToUpgradeDataSource, endpoint)
        }
    }
}
