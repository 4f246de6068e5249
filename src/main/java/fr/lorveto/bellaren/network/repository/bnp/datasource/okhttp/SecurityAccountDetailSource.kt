/*
 * Fetches a security account's detail by posting the SecurityAccountDetailConfiguration itself,
 * serialised as JSON by objectMapper, to serviceUri. The reply is parsed as
 * SecurityAccountDetailResponse. The body is copied as text before parsing so that
 * globalErrorManager can classify it. A recognised error handled with SuccessWithRetry triggers a
 * second execution of the same request, whose parsed body becomes the result. Socket timeouts
 * surface as NetworkTimeoutException and other IOExceptions as NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.hubsavings.SecurityAccountDetailConfiguration
import fr.lorveto.bellaren.network.model.bnp.hubsavings.SecurityAccountDetailResponse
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

class SecurityAccountDetailSource : AbstractDataSource<SecurityAccountDetailConfiguration, SecurityAccountDetailResponse>() {

    override fun execute(param: SecurityAccountDetailConfiguration): SecurityAccountDetailResponse {
        val request = Request.Builder()
                .setUri(serviceUri)
                .post(
                        objectMapper.writeValueAsString(param)
                                .toRequestBody(JSON_MEDIA_TYPE)
                )
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // This must come before byteStream, because peekBody copies the body without consuming
            // it; Long.MAX_VALUE removes any size cap on that copy.
            val responseBodyStr = response.peekBody(Long.MAX_VALUE).string()
            var data = response.body?.byteStream()?.let { objectMapper.readValue(it, SecurityAccountDetailResponse::class.java) }
                    ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(responseBodyStr)

            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // A fresh Call is needed because an OkHttp Call can execute only once; the
                        // Request itself is reused.
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        data = response.body?.byteStream()?.let { objectMapper.readValue(it, SecurityAccountDetailResponse::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            data
        } catch (networkException: IOException) {
            // The timeout is checked by type because SocketTimeoutException extends IOException
            // and would otherwise be wrapped as a plain NetworkException.
            throw if (networkException is SocketTimeoutException) NetworkTimeoutException(networkException) else NetworkException(networkException)
        }
    }
}
