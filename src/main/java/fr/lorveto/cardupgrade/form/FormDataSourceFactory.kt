/*
 * Builds the data source for the card-upgrade form endpoint. When isMocked is true it returns a
 * mock data source for that endpoint's response type. Otherwise it configures a
 * CardUpgradeFormDataSource with the given base URL, using the endpoint's default setup when that
 * returns null.
 */
package fr.lorveto.cardupgrade.form

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormDataSource
import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormRequest
import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * To create the data source
 */
class FormDataSourceFactory() {

    fun createDataSource(
        datasourceFactory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<JsonCardUpgradeFormRequest, JsonCardUpgradeFormResponse> {
        val dataSourceTemp = CardUpgradeFormDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_MEG_FORMULAIRE

        return if (isMocked)
            MockDataSource.forVersion(endpoint, JsonCardUpgradeFormResponse::class.java)
        else {
            // initWithBaseUrl may return null, and the elvis then falls back to initForEndpoint
            // with the same endpoint.
            datasourceFactory.initWithBaseUrl(
                dataSourceTemp,
                baseUrl,
                endpoint
            ) ?: datasourceFactory.initForEndpoint(dataSourceTemp, endpoint)
        }
    }
}
