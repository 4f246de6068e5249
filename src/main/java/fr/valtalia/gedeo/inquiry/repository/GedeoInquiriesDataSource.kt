/*
 * Fetches the inquiries response with one GET to the service URI and maps its JSON body into
 * JsonGedeoInquiriesResponse. The first response is checked and parsed, and its raw text then goes
 * to globalErrorManager. If the manager reports a known error type and returns SuccessWithRetry,
 * the same request is sent once more, and that second parsed body replaces the first result.
 * Timeouts and other I/O failures are rethrown as DataSource network exceptions.
 */
package fr.valtalia.gedeo.inquiry.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class GedeoInquiriesDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, JsonGedeoInquiriesResponse>(
        apimMediaHeaderGenerator
    ) {

    /**
     * Takes no real parameter. BnppEmptyResponseException is thrown when either response has no
     * body or the mapper returns null; it is not caught here.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonGedeoInquiriesResponse {
        val request: Request = Request.Builder().url(serviceUri.toString()).get().build()

        return try {
            val response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // peekBody copies the body without consuming it, so the same bytes can be read as text
            // for error parsing and still be streamed to the mapper below.
            val responseText = response.peekBody(Long.MAX_VALUE).string()

            val body = response.body ?: throw BnppEmptyResponseException(serviceName)

            var result: JsonGedeoInquiriesResponse =
                objectMapper.readValue<JsonGedeoInquiriesResponse>(
                    body.byteStream(),
                    JsonGedeoInquiriesResponse::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)

            // The error type comes from the first response's text even after that body has mapped.
            // Unknown means no recognised error, so the first result is kept.
            val errorType = globalErrorManager.parseErrorType(responseText)

            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)

                when (errorAction) {
                    // Only SuccessWithRetry sends a second call; every other action keeps the
                    // first result. The retried text is not passed to the error manager, so there
                    // is at most one retry.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val results =
                            FirebasePerfOkHttpClient.execute(
                                client.newCall(
                                    request
                                )
                            )
                        checkResponse(results)
                        val resultsBody = results.body ?: throw BnppEmptyResponseException(serviceName)

                        result = objectMapper.readValue<JsonGedeoInquiriesResponse>(
                            resultsBody.byteStream(),
                            JsonGedeoInquiriesResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
            result
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
