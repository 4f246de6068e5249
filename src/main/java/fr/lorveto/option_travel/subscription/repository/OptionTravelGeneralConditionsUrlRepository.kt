/*
 * Builds the general conditions PDF address by resolving a service endpoint against the data
 * source factory's server base URL.
 */
package fr.lorveto.option_travel.subscription.repository

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OptionTravelGeneralConditionsUrlRepository(
    private val endPointStore: EndpointResolver,
    private val factory: DataSourceFactory,
) {
    fun getGeneralConditionsUrl(cardType: String): Uri? {
        // Only the exact label "VISA INFINITE" picks the infinite document; any other label,
        // including one in different case, gets the standard one.
        return endPointStore.buildEndpointUri(
            when (cardType) {
                "VISA INFINITE" -> ServiceEndpoint.URL_GENERAL_CONDITIONS_TRAVEL_INFINITE_PDF
                else -> ServiceEndpoint.URL_GENERAL_CONDITIONS_TRAVEL_PDF
            },
            factory.server.buildBaseUrl(),
        )
    }
}
