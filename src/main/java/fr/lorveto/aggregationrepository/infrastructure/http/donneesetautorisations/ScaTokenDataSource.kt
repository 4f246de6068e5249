/*
 * Validates an SCA over HTTP and turns the response into a ScaTokenResult. execute puts the scaId
 * into the service URL, sends the token as a Bearer header and builds the request with
 * putEmptyBody. It then maps the body, status and parsed access token to success, server error or
 * empty.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.putEmptyBody
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.util.readValueOrNull

class ScaTokenDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : ApimDataSource<ScaValidationRequest, ScaTokenResult>(apimMediaHeaderGenerator) {

    companion object {
        private const val SCA_ID_PARAM = "{scaId}"
    }

    /**
     * Validates the SCA and returns the access token it grants.
     */
    override fun execute(param: ScaValidationRequest): ScaTokenResult = createRequestBuilder()
        .url(buildUrl(serviceUri.toString(), param.scaId))
        .addHeader("Authorization", "Bearer ${param.token}")
        .putEmptyBody()
        .build()
        .let { FirebasePerfOkHttpClient.execute(client.newCall(it)) }
        .use {
            // A missing body throws BnppEmptyResponseException before the status is checked, even
            // for error statuses; use closes the response either way.
            val body = it.body ?: throw BnppEmptyResponseException(serviceName)
            if (it.isSuccessful) {
                // A null result from readValueOrNull or a null accessToken gives ScaTokenEmpty,
                // not an exception.
                objectMapper.readValueOrNull(body.byteStream(), JsonValidationScaResponse::class.java)
                    ?.accessToken
                    ?.let { ScaTokenResult.ScaTokenSuccess(it) }
                    ?: ScaTokenResult.ScaTokenEmpty
            } else {
                // Only status 500 is a server error; any other failure status, such as 404, yields
                // ScaTokenEmpty.
                when (it.code) {
                    500 -> ScaTokenResult.ScaTokenServerError
                    else -> ScaTokenResult.ScaTokenEmpty
                }
            }
        }

    /**
     * Replaces every "{scaId}" in the URL, e.g. ".../sca/{scaId}" with "42" gives ".../sca/42".
     */
    fun buildUrl(originalUrl: String, idConnection: String) = originalUrl.replace(SCA_ID_PARAM, idConnection)
}
