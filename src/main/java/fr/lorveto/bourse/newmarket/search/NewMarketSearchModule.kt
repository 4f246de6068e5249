/*
 * Supplies the search data source and a fresh AssetValuesHolder. When the factory's enabled flag
 * is true, it returns a mock data source for the new-market search endpoint, typed to the JSON
 * search response. Otherwise it passes a newly created NewMarketSearchDataSource to the factory,
 * which sets it up for that same endpoint.
 */
package fr.lorveto.bourse.newmarket.search

import fr.lorveto.bourse.newmarket.search.infrastructure.repository.AssetValuesHolder
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchRequest
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.JsonNewMarketSearchResponse
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.NewMarketSearchDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NewMarketSearchModule {

    fun newMarketSearchDataSource(factory: DataSourceFactory): DataSource<JsonNewMarketSearchRequest, JsonNewMarketSearchResponse> {
        val configurableDataSource = factory.enabled
        val dataSource = NewMarketSearchDataSource()
        return if (configurableDataSource) {
            MockDataSource.forVersion(
                ServiceEndpoint.URL_NEW_MARKET_SEARCH,
                JsonNewMarketSearchResponse::class.java
            )
        } else {
          factory.initForEndpoint(dataSource, ServiceEndpoint.URL_NEW_MARKET_SEARCH)
        }
    }

    /**
     * Each call builds a new holder, so callers never share state through this method.
     */
    fun createRepository(): AssetValuesHolder = AssetValuesHolder()
}
