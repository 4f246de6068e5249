/*
 * Asks the remote service whether the online review should be displayed. execute sends a GET
 * carrying the request's four fields as query parameters and parses the body into
 * OnlineReviewDisplayJson. The raw body text is also given to the global error manager. When that
 * manager reports a known error and answers SuccessWithRetry, the same request is sent once more,
 * and its parsed body replaces the first result. I/O failures leave as DataSource exceptions.
 */
package fr.lorveto.comptes.android.common.onlinereview.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException


internal class OnlineReviewRemoteDataSource: AbstractDataSource<OnlineReviewRequest, OnlineReviewDisplayJson>() {
    override fun execute(param: OnlineReviewRequest): OnlineReviewDisplayJson {
        try {
            val okHttpRequest = Request
                .Builder()
                .apply {
                    // Parameters map as tag to tag, uniqueId to uniqueId, agency to agence and
                    // environment to env, giving a URL like base?tag=T&uniqueId=U&agence=A&env=E.
                    val urlBuilder = buildBaseUrl()
                    urlBuilder.addQueryParameter(ONLINE_REVIEW_PARAMETER_TAG, param.tag)
                    urlBuilder.addQueryParameter(ONLINE_REVIEW_PARAMETER_ID, param.uniqueId)
                    urlBuilder.addQueryParameter(ONLINE_REVIEW_PARAMETER_SEGMENT, param.agency)
                    urlBuilder.addQueryParameter(ONLINE_REVIEW_PARAMETER_ENVIRONMENT, param.environment)
                    url(urlBuilder.build())
                }
                .get()
                .build()

            val call = client.newCall(okHttpRequest)
            // The call runs synchronously on the caller's thread, through Firebase Performance's
            // OkHttp wrapper.
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream can still be parsed
            // below. This line must stay before the byteStream read.
            val peekBody: String = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result: OnlineReviewDisplayJson? = objectMapper.readValue(
                body.byteStream(),
                OnlineReviewDisplayJson::class.java,
            )
            result ?: throw BnppEmptyResponseException(serviceName)
            // Error detection runs on the raw text even after a successful parse. With
            // ErrorType.Unknown, the first result is returned as is.
            val errorType = globalErrorManager.parseErrorType(peekBody)
            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)
                // The global error handler may ask to replay the call once
                if (errorAction === GlobalErrorAction.SuccessWithRetry) {
                    // The retry reuses the built request. Its body is not checked by the error
                    // manager again, so there is at most one replay.
                    val response = FirebasePerfOkHttpClient.execute(client.newCall(okHttpRequest))
                    checkResponse(response)
                    val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                    result = (objectMapper.readValue(
                        retryBody.byteStream(),
                        OnlineReviewDisplayJson::class.java,
                    ))
                    result ?: throw BnppEmptyResponseException(serviceName)
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        private const val ONLINE_REVIEW_PARAMETER_ID = "uniqueId"
        private const val ONLINE_REVIEW_PARAMETER_SEGMENT = "agence"
        private const val ONLINE_REVIEW_PARAMETER_ENVIRONMENT = "env"
        private const val ONLINE_REVIEW_PARAMETER_TAG = "tag"
    }
}
