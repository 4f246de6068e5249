/*
 * Runs one request to the virtual card secrets service and returns the parsed JSON response,
 * running it once more when the shared global error handling asks for that. The request comes from
 * the base class builder with a JSON Accept header and a scaNotify header, and its URL comes from
 * CarteVirtuelleSecretsUrlBuilder applied to serviceUri. The first response body is read twice:
 * once as text to detect global errors and once as a stream to parse the result. Timeouts and
 * other I/O failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CarteVirtuelleSecretsParameters
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

internal class CarteVirtuelleSecretsApiDataSource(
    private val urlBuilder: CarteVirtuelleSecretsUrlBuilder,
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : ApimDataSource<CarteVirtuelleSecretsParameters, JsonCarteVirtuelleSecretsResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: CarteVirtuelleSecretsParameters): JsonCarteVirtuelleSecretsResponse {
        val request = createRequestBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("scaNotify", param.scaNotify.toString())
            .url(urlBuilder.buildUrl(param, serviceUri))
            .build()

        try {
            var firstResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstResponse)
            // peekBody copies the whole body without consuming it, so the byteStream read below
            // still sees the full content.
            val bodyString = firstResponse.peekBody(Long.MAX_VALUE).string()
            val body = firstResponse.body ?: throw BnppEmptyResponseException(serviceName)
            var secretsResponse: JsonCarteVirtuelleSecretsResponse =
                objectMapper.readValue(body.byteStream(), JsonCarteVirtuelleSecretsResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // Error detection uses only the first response text, and it runs even when that
            // response parsed without error.
            val errorType = globalErrorManager.parseErrorType(bodyString)
            // Unknown means no global error was found, so the first parsed result is returned
            // unchanged.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The call is made once more and its result replaces the first one
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same request object is sent again, and the retried body is parsed
                        // without being checked for global errors.
                        firstResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(firstResponse)
                        val retryBody = firstResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        secretsResponse = objectMapper.readValue(
                            retryBody.byteStream(),
                            JsonCarteVirtuelleSecretsResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }

            return secretsResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
