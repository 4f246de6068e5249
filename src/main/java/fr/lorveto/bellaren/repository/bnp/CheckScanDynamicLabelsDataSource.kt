/*
 * Fetches dynamic labels with a GET to the service URI, timed through the Firebase Performance
 * OkHttp wrapper, and parses the body into CheckScanDynamicLabelsResponse. The raw text is then
 * checked for a global error. If the error manager answers SuccessWithRetry, the same request is
 * sent once more and its parsed body replaces the first result.
 */
package fr.lorveto.bellaren.repository.bnp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.checkscandeposit.dynamiclabels.CheckScanDynamicLabelsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class CheckScanDynamicLabelsDataSource : AbstractDataSource<Unit, CheckScanDynamicLabelsResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): CheckScanDynamicLabelsResponse {
        var result: CheckScanDynamicLabelsResponse
        val request = Request.Builder().setUri(serviceUri).build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the whole body without consuming it. The raw text therefore stays
            // available for error detection after body.byteStream() is parsed below.
            val responseContent = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            // A body that deserializes to null is treated like a missing body. This typed parse
            // runs before error detection, so the first body must parse for the error check to be
            // reached.
            result = objectMapper.readValue(
                body.byteStream(),
                CheckScanDynamicLabelsResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(responseContent)
            // Unknown means no recognised global error, so the first result is kept. Actions other
            // than SuccessWithRetry keep it as well, and the retried body is not checked for
            // errors again.
            if(errorType is ErrorType.Unknown) {
                //do nothing
            } else when (globalErrorManager.handleError(errorType)) {
                GlobalErrorAction.SuccessWithRetry -> {
                    val newResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                    checkResponse(newResponse)
                    val newBody = newResponse.body ?: throw BnppEmptyResponseException(serviceName)
                    result = objectMapper.readValue(newBody.byteStream(), CheckScanDynamicLabelsResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                }
                else -> {
                }
            }

        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)

        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return result
    }
}
