/*
 * Fetches the card-upgrade validation for one journey id with an HTTP GET and maps the JSON body
 * into JsonCardUpgradeValidationDataResponse. The journey id goes into the service URI template,
 * the call runs through the Firebase Performance OkHttp wrapper, and the body is both peeked for
 * global error parsing and streamed into the object mapper. If the global error manager answers
 * SuccessWithRetry, the same request is sent once more and that second body is returned instead.
 * Timeouts and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.lorveto.cardupgrade.summary.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class CardUpgradeValidationDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : ApimDataSource<String, JsonCardUpgradeValidationDataResponse>(
        apimMediaHeaderGenerator,
    ) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(idJourney: String): JsonCardUpgradeValidationDataResponse {
        // Every "{idJourney}" placeholder in the service URI is replaced with the id exactly as
        // passed in.
        val request = createRequestBuilder()
            .url(serviceUri.toString().replace("{idJourney}", idJourney))
            .get()
            .build()

        var errorType: ErrorType
        return try {
            val result = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(result)
            // keep a copy of the body for the global error check
            val body = result.peekBody(Long.MAX_VALUE).string()
            // check, and if needed convert the response with the object mapper
            val response = result.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonCardUpgradeValidationDataResponse::class.java)
            }
                ?: throw BnppEmptyResponseException(serviceName)

            // The error type comes from the peeked text, not from the mapped object, so fields the
            // data class ignores can still signal a global error.
            errorType = globalErrorManager.parseErrorType(body)
            // handle error type
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // Only one retry is made, and its body is mapped without another global error
                    // check.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val call = client.newCall(request)
                        val result = FirebasePerfOkHttpClient.execute(call)
                        checkResponse(result)

                        return result.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonCardUpgradeValidationDataResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            // Unknown error types and any action other than SuccessWithRetry return the first
            // mapped response.
            response
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {}
}
