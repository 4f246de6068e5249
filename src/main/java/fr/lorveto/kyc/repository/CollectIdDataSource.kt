/*
 * Fetches a collect id by POSTing the param, wrapped in a GetSolicitationRequest and serialized to
 * JSON, to serviceUri with Firebase Performance tracing. The mapped body is kept unless
 * globalErrorManager recognises an error in the raw text and answers SuccessWithRetry. In that
 * case the same request is sent once more and its result replaces the first.
 */
package fr.lorveto.kyc.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.kyc.GetSolicitationRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class CollectIdDataSource : AbstractDataSource<String, JsonGetCollectIdResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonGetCollectIdResponse {
        val request = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(GetSolicitationRequest(param)).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        return try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)
            // peekBody copies the body without consuming it, so the mapping on the next line can
            // still read the response.
            val peek: String = response.peekBody(Long.MAX_VALUE).string()
            var jsonResponse = mapJsonFromResponse<JsonGetCollectIdResponse>(response)
            val errorType = globalErrorManager.parseErrorType(peek)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry runs at most once, because its body is never passed to
                        // parseErrorType.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        jsonResponse =
                            mapJsonFromResponse(retryResponse)
                    }
                    else -> Unit
                }
            }
            jsonResponse
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one, since SocketTimeoutException is a
            // subclass of IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
