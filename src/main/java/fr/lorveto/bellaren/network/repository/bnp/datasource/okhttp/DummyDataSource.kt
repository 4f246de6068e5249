/*
 * Sends a bodiless GET to the service URI and maps the answer to a DummyResponse. It takes no
 * input (Unit) and follows the shared data-source sequence: execute through the Firebase
 * Performance wrapper, checkResponse, peek the raw body for globalErrorManager, then deserialize.
 * A SuccessWithRetry verdict causes exactly one more call, whose body replaces the first.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import okhttp3.Request

class DummyDataSource:
        AbstractDataSource<Unit, DummyResponse>() {

    override fun execute(param: Unit): DummyResponse {
        val request = Request.Builder()
                .setUri(serviceUri)
                .get()
                .build()
        try {
            var speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(speedResponse)
            // The peek has to come before the body stream is read, because afterwards the content
            // would already be consumed.
            val speedRawResponse = speedResponse.peekBody(Long.MAX_VALUE).string()
            // If OkHttp reports no body, BnppEmptyResponseException is thrown with serviceName
            // rather than returning null.
            var response: DummyResponse = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, DummyResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(speedRawResponse)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        speedResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(speedResponse)
                        response = speedResponse.body?.byteStream()?.let { objectMapper.readValue(it, DummyResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return response
        } catch (e: java.net.SocketTimeoutException) {
            // This catch comes before the IOException catch because SocketTimeoutException is a
            // subclass of IOException, so swapping them would route timeouts into
            // NetworkException.
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException(e)
        } catch (e: java.io.IOException) {
            throw fr.lorveto.shared.android.network.datasource.DataSource.NetworkException(e)
        }
    }

}
