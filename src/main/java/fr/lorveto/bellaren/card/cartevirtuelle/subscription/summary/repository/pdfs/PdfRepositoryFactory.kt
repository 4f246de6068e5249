/*
 * Builds a VirtualCardProductsRepository for the subscription PDFs endpoint, using either a mock
 * source keyed on that endpoint or an HTTP source that the DataSourceFactory creates from a
 * VirtualCardProductsDataSource template.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PdfRepositoryFactory {
    fun create(
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        isMocked: Boolean,
        baseUrl: String
    ): VirtualCardProductsRepository {
        val dataSourcePlaceHolder = VirtualCardProductsDataSource()

        val endpoint = ServiceEndpoint.URL_VIRTUALCARD_SUBSCRIPTION_PDFS
        val dataSource: DataSource<Unit, JsonVirtualCardProductsWithPdf> = when {
            // The mock is created from the endpoint and the JSON class alone, so isMocked skips
            // the factory, the template and the base URL.
            isMocked -> MockDataSource.forVersion(
                endpoint,
                JsonVirtualCardProductsWithPdf::class.java
            )

            else -> {
                val httpDataSource =
                    dataSourceFactory.initWithBaseUrl(dataSourcePlaceHolder, baseUrl, endpoint)
                // initWithBaseUrl can return null; the elvis then falls back to initForEndpoint
                // with the same template and endpoint but no base URL.
                httpDataSource ?: dataSourceFactory.initForEndpoint(
                    dataSourcePlaceHolder,
                    endpoint
                )
            }
        }
        return VirtualCardProductsRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            baseUrl
        )
    }
}
