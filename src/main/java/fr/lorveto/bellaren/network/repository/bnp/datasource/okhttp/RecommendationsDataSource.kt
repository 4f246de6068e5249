/*
 * Loads recommendations with a parameterless request to the service URI and returns them as a
 * RecommendationResponse. The call goes through the Firebase Performance wrapper around the shared
 * client. checkResponse runs before any body is read, and the raw text is passed to
 * globalErrorManager. When that manager returns SuccessWithRetry, one more call is made with the
 * same request, and its body is returned instead of the first.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.recommendations.RecommendationResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request

class RecommendationsDataSource :
        AbstractDataSource<Unit, RecommendationResponse>() {
    override fun execute(param: Unit): RecommendationResponse {
        // Only the URI is set, so OkHttp defaults the method to GET.
        val request = Request.Builder().setUri(serviceUri)
                .build()
        try {
            var speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(speedResponse)
            // Peeking keeps the body readable for the deserialization on the next line.
            val speedRawResponse = speedResponse.peekBody(Long.MAX_VALUE).string()
            var response: RecommendationResponse = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, RecommendationResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(speedRawResponse)
            // An Unknown error type means the manager found nothing to act on, so the first
            // response is returned directly.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only SuccessWithRetry leads to a second call, and the second body is not
                        // passed through parseErrorType again.
                        speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(speedResponse)
                        response = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, RecommendationResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return response
        } catch (e: java.net.SocketTimeoutException) {
            // Timeouts are caught first because they are also IOExceptions, so callers can tell
            // them apart from other network failures.
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException(e)
        } catch (e: java.io.IOException) {
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkException(e)
        }
    }
}
