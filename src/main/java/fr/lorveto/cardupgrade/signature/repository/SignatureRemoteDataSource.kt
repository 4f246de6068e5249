/*
 * Performs the HTTP GET that reads a journey's signature status and parses the JSON reply. After
 * parsing, the raw body text is checked for a global error. If the handler answers
 * SuccessWithRetry, the same request is sent once more and its parsed reply replaces the first.
 * I/O failures are rethrown as data-source exceptions, and socket timeouts are kept distinct from
 * other failures.
 */
package fr.lorveto.cardupgrade.signature.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class SignatureRemoteDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonCardUpgradeSignatureRequest, JsonCardUpgradeSignatureResponse>(apimMediaHeaderGenerator) {


    companion object {
        /**
         * Placeholder in the service URI that is replaced by the journey id. For id "abc", a URI
         * ending in /{idJourney} becomes one ending in /abc.
         */
        private const val PATH_PARAM_ID = "{idJourney}"
    }

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(
        param: JsonCardUpgradeSignatureRequest
    ): JsonCardUpgradeSignatureResponse {
        val request = createRequestBuilder()
            .url(serviceUri.toString().replace(PATH_PARAM_ID, param.idJourney))
            .get()
            .build()

        var responseJson: JsonCardUpgradeSignatureResponse
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeked copy of the body, checked for a global error after parsing
            val responseBody = response.peekBody(Long.MAX_VALUE).string()
            // A null body is reported as an empty response for this service instead of being
            // parsed.
            responseJson = response.body?.let {
                objectMapper.readValue(it.byteStream(), JsonCardUpgradeSignatureResponse::class.java)
            } ?: throw BnppEmptyResponseException(
                serviceName
            )

            // ErrorType.Unknown means no global error was recognised, so the first parsed reply is
            // returned unchanged.
            when (val errorType = globalErrorManager.parseErrorType(
                responseBody
            )) {
                is ErrorType.Unknown -> Unit // Nothing to do
                else -> {
                    when (globalErrorManager.handleError(
                        errorType
                    )) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retried reply is parsed directly and not checked for a global
                            // error again, so at most one retry happens per call.
                            val newResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(newResponse)
                            responseJson = newResponse.body?.let {
                                objectMapper.readValue(it.byteStream(), JsonCardUpgradeSignatureResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> Unit
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is itself an IOException, so it must be caught first to stay
            // recognisable as a timeout for the repository.
            throw DataSource.NetworkTimeoutException(
                e
            )
        } catch (e: IOException) {
            // Any other I/O failure, including a read error while streaming the body into the
            // parser, becomes a generic network exception.
            throw DataSource.NetworkException(
                e
            )
        }
        return responseJson
    }
}
