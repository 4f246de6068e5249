/*
 * Names a page either by a service catalog endpoint, resolved later, or by a raw URL string.
 */
package fr.lorveto.android.common.webview

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

sealed class WebViewUrl {
    data class UrlFromServiceCatalog(val servicesCatalog: ServiceEndpoint) : WebViewUrl()
    data class UrlDynamic(val dynamicUrl: String) : WebViewUrl()
}
