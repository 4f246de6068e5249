/*
 * Resolves CGU and GDPR document URIs by passing a fixed ServiceEndpoint and the base URL given at
 * construction to EndpointResolver.buildEndpointUri.
 */
package fr.lorveto.shared.android.helper

import android.net.Uri
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class LegalUrlProvider(private val endPointStore: EndpointResolver, private val baseUrl: String) {
    fun getCguCashbackHbUri() = endPointStore.buildEndpointUri(ServiceEndpoint.CGU_CASHBACK_HB_URL, baseUrl)

    fun getGdprCashbackHbUri() = endPointStore.buildEndpointUri(ServiceEndpoint.GDPR_CASHBACK_HB_URL, baseUrl)

    /**
     * Only these two methods declare Uri? explicitly; the others infer whatever type
     * buildEndpointUri returns.
     */
    fun getCguCashbackUri(): Uri? = endPointStore.buildEndpointUri(ServiceEndpoint.CGU_CASHBACK_URL, baseUrl)

    fun getGdprCashbackUri(): Uri? = endPointStore.buildEndpointUri(ServiceEndpoint.GDPR_CASHBACK_URL, baseUrl)

    fun getGdprCharteUri() = endPointStore.buildEndpointUri(ServiceEndpoint.GDPR_CHARTE_URL, baseUrl)

    fun getGdprNoticeUri() = endPointStore.buildEndpointUri(ServiceEndpoint.GDPR_NOTICE_URL, baseUrl)
}
