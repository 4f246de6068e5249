/*
 * Base for consent endpoints that share one request shape, leaving the response type to
 * subclasses.
 */
package fr.lorveto.app2app.aisp.consent.repository

import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request

abstract class ConsentApiRequest<RESPONSE>(apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<App2AppConsentRequest, RESPONSE>(apimMediaHeaderGenerator) {

    /**
     * Sends scope as a form field and the token and notify flag as headers. Notify is rendered
     * with Boolean.toString, so the header is "true" or "false".
     */
    fun buildRequest(request: App2AppConsentRequest): Request {
        return createRequestBuilder().setUri(serviceUri)
                .post(buildFormBody().add("scope", request.scope).build())
                .addHeader("jwsApigee", request.jwsToken)
                .addHeader("notify", request.notify.toString())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .build()
    }

}
