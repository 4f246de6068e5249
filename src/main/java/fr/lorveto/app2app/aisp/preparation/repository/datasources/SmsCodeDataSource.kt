/*
 * Asks the server to create an SMS code for the SCA operation whose id replaces "{scaId}" in the
 * service URI. It sends a PUT with a JSON body naming the SMS-CODE delivery device, and returns
 * nothing, leaving the reply check to executeAndValidate.
 */
package fr.lorveto.app2app.aisp.preparation.repository.datasources

import fr.lorveto.app2app.aisp.preparation.repository.JsonApp2AppSmsGenerationRequest
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import okhttp3.RequestBody.Companion.toRequestBody

class SmsCodeDataSource(headerGenerator: MediaHeaderGenerator) : ApimDataSource<String, Unit>(headerGenerator) {

    override fun execute(param: String) {
        val smsCreationRequestUrl = createRequestBuilder().url(serviceUri.toString().replace("{scaId}", param))
        val requestMethod = smsCreationRequestUrl.put(objectMapper.writeValueAsString(JsonApp2AppSmsGenerationRequest(TOKEN_DELIVERY_DEVICE))
            .toRequestBody(JSON_MEDIA_TYPE))
        executeAndValidate(requestMethod.build())
    }

    companion object {
        /**
         * Delivery channel value written into the request body.
         */
        private const val TOKEN_DELIVERY_DEVICE = "SMS-CODE"
    }
}
