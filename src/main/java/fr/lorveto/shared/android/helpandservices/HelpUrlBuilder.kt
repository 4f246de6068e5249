package fr.lorveto.shared.android.helpandservices

import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.net.CookieStore

/**
 * Builds the URL of a help page to be linked to a WebView.
 *
 * The URL is the service URL to which a set of GET parameters is appended.
 * These parameters help the page to personalise the content for the user.
 *
 * Properly built URLs will look like this:
 *
 * serviceUrl&os=android&osVersion={osVersion}&appVersion={appVersion}&brand={brand}&model={model}
 *
 * The session is not put in the URL: the web view gets the SESSION cookie from its cookie manager.
 */
class HelpUrlBuilder(private val deviceManager: DeviceInfoManager,
                     private val cookieStore: CookieStore,
                     private val dataSourceFactory: DataSourceFactory,
                     private val endPointStore: EndpointResolver) {

    fun buildServiceUrl(servicesCatalog: ServiceEndpoint, versionName: String): String {
        val url = endPointStore.buildEndpointUri(servicesCatalog, dataSourceFactory.server.buildBaseUrl()).toString()
        val queryString = buildQueryString(versionName)
        return url + queryString
    }

    private fun buildQueryString(versionName: String): String {
        val value = "&os=android&osVersion={osVersion}&appVersion={appVersion}&brand={brand}&model={model}"
                .replace("{osVersion}", deviceManager.version, true)
                .replace("{appVersion}", versionName, true)
                .replace("{brand}", deviceManager.deviceBrand, true)
                .replace("{model}", deviceManager.deviceName, true)
        return value.filterNot { it.isWhitespace() }
    }

    companion object
}
