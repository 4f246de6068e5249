/*
 * Sends the confirmation as a PUT through OkHttp, wrapped for Firebase performance tracing, and
 * parses the JSON reply. After parsing, the inherited global error manager checks the raw body; if
 * it asks for a retry, the same request goes out once more and its reply replaces the first.
 * Network failures are rethrown as DataSource exceptions, and a missing body as
 * BnppEmptyResponseException.
 */
package fr.lorveto.pisp.confirmation.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class ConfirmationRemoteDataSource(headerGenerator: MediaHeaderGenerator) :
    ApimDataSource<PispConfirmationRequest, JsonPispConfirmationResponse>(headerGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: PispConfirmationRequest): JsonPispConfirmationResponse {
        var result: JsonPispConfirmationResponse? = null
        // The "{0}" placeholder in the service URI takes the transfer request id, so ".../{0}"
        // with id "42" becomes ".../42"; the PUT body is empty.
        val request = createRequestBuilder()
            .url(serviceUri.toString().replace("{0}", param.transferRequestId))
            .addHeader("traceId", param.traceId)
            .addHeader("Accept", "application/json;charset=UTF-8")
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .put(byteArrayOf().toRequestBody())
            .apply {
                // The jws header is only added when an access token is present.
                if (param.accessToken != null) {
                    this.addHeader("jws", param.accessToken)
                }
            }.build()
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).also { response ->
                checkResponse(response)
                // Peeked before the body stream is consumed, for the global error check below
                val responseBody = response.peekBody(Long.MAX_VALUE).string()
                // Jackson parse errors are IOExceptions, so a malformed body ends up as a
                // NetworkException below.
                result = response.body?.byteStream()?.let {
                    objectMapper.readValue(it, JsonPispConfirmationResponse::class.java)
                } ?: throw BnppEmptyResponseException(serviceName)
                globalErrorManager.parseErrorType(responseBody).also {
                    if (it !is ErrorType.Unknown) {
                        when (globalErrorManager.handleError(it)) {
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The retry reuses the already built request, and its reply is not
                                // passed back through the global error check.
                                FirebasePerfOkHttpClient.execute(client.newCall(request)).also {
                                    checkResponse(it)
                                    result = it.body?.byteStream()?.let {
                                        objectMapper.readValue(
                                            it,
                                            JsonPispConfirmationResponse::class.java
                                        )
                                    } ?: throw BnppEmptyResponseException(serviceName)
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one, since SocketTimeoutException is a
            // subclass and would otherwise be caught there.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
        // Every path that leaves result null throws first, so the assertion holds here.
        return result!!
    }

    companion object {}
}
