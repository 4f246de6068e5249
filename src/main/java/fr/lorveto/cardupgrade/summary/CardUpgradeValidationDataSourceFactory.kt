/*
 * Builds the data source for card upgrade form validation requests. When isMocked is set, it
 * returns a mock keyed on the validation endpoint; otherwise it returns a source built by the
 * given DataSourceFactory.
 */
package fr.lorveto.cardupgrade.summary

import fr.lorveto.cardupgrade.summary.repository.CardUpgradeValidationDataSource
import fr.lorveto.cardupgrade.summary.repository.JsonCardUpgradeValidationDataResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CardUpgradeValidationDataSourceFactory {

    fun createValidationDataSource(
        factory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<String, JsonCardUpgradeValidationDataResponse> {
        val validationDataSource = CardUpgradeValidationDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_MEG_VALIDATE_FORMULAIRE
        return when {
            // The mock branch serves JsonCardUpgradeValidationDataResponse data for the endpoint.
            // The else branch first tries the supplied base URL. If that call yields null, it
            // falls back to building from the endpoint alone.
            isMocked -> MockDataSource.forVersion(
                endpoint,
                JsonCardUpgradeValidationDataResponse::class.java
            )
            else -> factory.initWithBaseUrl(validationDataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(validationDataSource, endpoint)
        }
    }
}
