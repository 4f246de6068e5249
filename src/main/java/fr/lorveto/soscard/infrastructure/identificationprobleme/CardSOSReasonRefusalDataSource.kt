/*
 * Posts a validity date, contract id and canal code as JSON to the service URI and parses the
 * reply into a JsonCardSOSReasonRefusalResponse. The body is serialized with the shared
 * objectMapper, the call runs through the Firebase-instrumented OkHttp client, and checkResponse
 * vets the HTTP result before anything is parsed. The raw JSON is also handed to the global error
 * manager, and when it answers SuccessWithRetry the same request is sent once more and that second
 * reply is returned instead. Socket timeouts and other I/O failures are rethrown as
 * NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSReasonRefusalResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * DataSource to get JsonCardSOSReasonRefusalResponse
 *
 */
class CardSOSReasonRefusalDataSource : AbstractDataSource<CardSOSReasonRefusalRequest, JsonCardSOSReasonRefusalResponse>() {

    /**
     * Thrown when a body is missing or parses to null, on the first call or on the retry.
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: CardSOSReasonRefusalRequest): JsonCardSOSReasonRefusalResponse {

        val body = CardSOSReasonRefusalBody(
            param.validityDate,
            param.idContract,
            param.canalCode
        )

        val requestBuilder = Request.Builder().setUri(serviceUri)
        val json = objectMapper.writeValueAsString(body)
        // This same built request is reused unchanged for the retry below.
        val request = requestBuilder.post(json.toRequestBody(JSON_MEDIA_TYPE)).build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be read below
            // for parsing.
            val rawJsonResponse = response.peekBody(Long.MAX_VALUE).string()

            response.body?.byteStream()
                ?.let {
                    val result = objectMapper.readValue(it, JsonCardSOSReasonRefusalResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)

                    // An Unknown error type counts as no global error, and the first parsed result
                    // is returned as is.
                    val globalErrorType = globalErrorManager.parseErrorType(rawJsonResponse)
                    if (globalErrorType !is ErrorType.Unknown) {
                        when (globalErrorManager.handleError(globalErrorType)) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // Only one retry is made, and its reply is parsed without going
                                // back through the error manager.
                                val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                                checkResponse(retryResponse)
                                retryResponse.body?.byteStream()
                                    ?.let {
                                        objectMapper.readValue(it, JsonCardSOSReasonRefusalResponse::class.java)
                                            ?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)
                            }
                            else -> result
                        }
                    } else {
                        result
                    }
                } ?: throw BnppEmptyResponseException(serviceName)

        } catch (ste: SocketTimeoutException) {
            // This catch comes before IOException, its parent type, so timeouts keep their own
            // wrapper.
            throw NetworkTimeoutException(ste)
        } catch (ioe: IOException) {
            throw NetworkException(ioe)
        }
    }
}
