/*
 * Builds the data source for general-conditions requests, returning either a mock keyed to the
 * general-conditions endpoint or a real source from the factory, wired to the POST data source and
 * the given base URL.
 */
package fr.lorveto.agpaylib.generalconditions

import fr.lorveto.agpaylib.generalconditions.repository.GeneralConditionsPostDataSource
import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class GeneralConditionsDataSourceProvider {

    fun createDataSource(datasourceFactory: DataSourceFactory, isMocked: Boolean, baseUrl: String, apimMediaHeaderGenerator: MediaHeaderGenerator): DataSource<JsonGeneralConditionRequest, Unit> {
        val postDataSource = GeneralConditionsPostDataSource(apimMediaHeaderGenerator)
        // The same endpoint keys both the mock and the real data source, so both branches target
        // one service version.
        val endpoint = ServiceEndpoint.WS_GENERAL_CONDITIONS
        return if (isMocked) {
            MockDataSource.forVersion(endpoint, Unit::class.java)
        } else {
            // Falls back to the default data source when none is built for the given base URL
            datasourceFactory.initWithBaseUrl(postDataSource, baseUrl, endpoint)
        }
    }
}
