/*
 * Picks the data source for the save-form call: a canned mock for the save-form endpoint version
 * when mocking is on, otherwise a real data source bound through the given factory.
 */
package fr.lorveto.cardupgrade.saveform

import fr.lorveto.cardupgrade.saveform.repository.CardUpgradeSaveFormDataSource
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormRequest
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SaveFormDataSourceFactory {

    fun create(
        factory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<JsonCardUpgradeSaveFormRequest, JsonCardUpgradeSaveFormResponse> {
        val dataSource = CardUpgradeSaveFormDataSource(apimMediaHeaderGenerator)
        val version = ServiceEndpoint.API_MEG_SAVE_FORMULAIRE

        // The mock path uses only the version and the response type.
        return if (isMocked) {
            MockDataSource.forVersion(
                version,
                JsonCardUpgradeSaveFormResponse::class.java
            )
        } else {
            // Binding with the base URL is tried first; if that yields null, the same data source
            // is bound by endpoint version alone.
            factory.initWithBaseUrl(
                dataSource,
                baseUrl,
                version
            )
                ?: factory.initForEndpoint(
                    dataSource,
                    version
                )
        }
    }
}
