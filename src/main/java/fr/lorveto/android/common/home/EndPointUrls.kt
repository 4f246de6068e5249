/*
 * Exposes two service URIs, each recomputed on every read by asking the endpoint resolver to build
 * it against the stored base URL; either may be null.
 */
package fr.lorveto.android.common.home

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EndPointUrls(private val endPointStore: EndpointResolver,
                   private val baseUrl: String) {

    val myBusinessAssistantUrl: Uri?
        get() = endPointStore.buildEndpointUri(ServiceEndpoint.URL_MY_BUSINESS_ASSISTANT, baseUrl)

    val productSheetCampusServicesUrl: Uri?
    get() = endPointStore.buildEndpointUri(ServiceEndpoint.WS_FICHE_PRODUIT_CAMPUS_SERVICES, baseUrl)

}
