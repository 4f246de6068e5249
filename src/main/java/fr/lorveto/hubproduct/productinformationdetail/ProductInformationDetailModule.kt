/*
 * Holds the detail screen's view and builds a NextStepMapper from the data source factory's server
 * base URL and an endpoint resolver.
 */
package fr.lorveto.hubproduct.productinformationdetail

import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailView
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class ProductInformationDetailModule(
        private val view: ProductInformationDetailView

) {
    /**
     * The base URL is rebuilt from factory.server on every call, so each mapper gets the server
     * value current at that moment.
     */
    fun createCardRepository(factory: DataSourceFactory, endPointStore: EndpointResolver): NextStepMapper {
        return NextStepMapper(factory.server.buildBaseUrl(), endPointStore)
    }

    fun getView() = view
}
