/*
 * Sends a blocking eligibility request for the digital key or the phone number and parses the
 * reply into a response type. The parameter sets the scaType header, and the media and channel
 * headers are fixed. The call goes through Firebase Performance's OkHttp wrapper. Both the body
 * and the status code go to the parser, so it can choose the response type from the status code.
 * Any IOException is rethrown as NetworkException.
 */
package fr.lorveto.enrolboost.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSourceException.NetworkException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import java.io.IOException

class EnrolBoostEligibilityApiDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val responseTransformer: EligibilityResponseParser
) : ApimDataSource<EnrolBoostEligibilityType, JsonEnrolBoostEligibilityResponse>(apimMediaHeaderGenerator) {

    companion object

    override fun executeRequest(param: EnrolBoostEligibilityType): JsonEnrolBoostEligibilityResponse = try {
        val request = createRequestBuilder()
            .addHeader("media", "006")
            .addHeader("channel", "007")
            .addHeader("scaType", param.toScaType())
            .setUri(serviceUri)
            .build()
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        // OkHttp gives a null body when the response has none, and the parser then gets null.
        val body = response.body?.string()
        responseTransformer.parseResponse(body, response.code)
    } catch (exception: IOException) {
        throw NetworkException(exception)
    }

    private fun EnrolBoostEligibilityType.toScaType() = when (this) {
        EnrolBoostEligibilityType.DigitalKey -> "DIGITAL-KEY"
        EnrolBoostEligibilityType.PhoneNumber -> "SMS-CODE"
    }
}
