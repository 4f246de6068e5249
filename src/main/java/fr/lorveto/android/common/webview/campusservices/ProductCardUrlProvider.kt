/*
 * Builds the product card web view URI by passing its endpoint and the configured base URL to the
 * endpoint resolver.
 */
package fr.lorveto.android.common.webview.campusservices

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Provides the URL of the product card web view
 */
class ProductCardUrlProvider(
    private val endPointStore: EndpointResolver,
    private val baseUrl: String
) {

    /**
     * A null from the resolver is returned as is.
     */
    fun getProductCardUrl(): Uri? {
        return endPointStore.buildEndpointUri(
            ServiceEndpoint.WS_PRODUCT_CARD_EER_MINOR,
            baseUrl
        )
    }
}
