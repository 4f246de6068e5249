/*
 * Picks the data source for the WS_RPIM_LCLF_URI endpoint. When the factory is enabled, it returns
 * a MockDataSource keyed on that endpoint and the response class. Otherwise it hands a
 * TemplateLclfDataSource to the factory to be set up for the same endpoint.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class TemplateLclfDataSourceProvider {

    fun createDataSource(factory: DataSourceFactory, urlBuilder: TemplateLclfUrlBuilder): DataSource<TemplateLclfRequest, JsonCASSecurityResponse> {
        val dataSource = TemplateLclfDataSource(urlBuilder)
        return if (factory.enabled) {
            MockDataSource.forVersion(ServiceEndpoint.WS_RPIM_LCLF_URI, JsonCASSecurityResponse::class.java)
        } else {
            factory.initForEndpoint(dataSource, ServiceEndpoint.WS_RPIM_LCLF_URI)
        }
    }

}
