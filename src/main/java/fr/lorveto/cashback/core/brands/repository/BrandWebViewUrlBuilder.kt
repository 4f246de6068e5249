/*
 * Builds the web view address for one brand from an optional endpoint. Without an endpoint the
 * result is null.
 */
package fr.lorveto.cashback.core.brands.repository

import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class BrandWebViewUrlBuilder(
    private val baseUrl: String,
    private val brandWebViewUrl: ServiceEndpoint?,
    private val endPointStore: EndpointResolver
) {

    fun buildWebViewUrl(brandId: String): String? {
        return brandWebViewUrl?.let {
            // Every "{brandId}" in the resolved URI is replaced with the given id.
            endPointStore.buildEndpointUri(it, baseUrl)
                .toString()
                .replace("{brandId}", brandId)
        }
    }
}
