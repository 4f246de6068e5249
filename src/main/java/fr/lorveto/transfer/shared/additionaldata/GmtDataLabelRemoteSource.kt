/*
 * Fetches the GMT data label list with one GET to the service URI and maps the JSON body to
 * JsonGmtDataLabelResponse. The global error manager inspects the raw body and may trigger a
 * single resend, and I/O failures become DataSource exceptions.
 */
package fr.lorveto.transfer.shared.additionaldata

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class GmtDataLabelRemoteSource : AbstractDataSource<Unit, JsonGmtDataLabelResponse>() {

    override fun execute(param: Unit): JsonGmtDataLabelResponse {
        val request = Request.Builder()
            .url(serviceUri.toString())
            .get()
            .build()

        try {
            val okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(okHttpResponse)

            // peekBody copies the text without consuming the stream, so the body can still be
            // deserialized below.
            val rawBody = okHttpResponse.peekBody(Long.MAX_VALUE).string()

            // A missing body or a JSON null both end in BnppEmptyResponseException.
            val res = okHttpResponse.body?.let {
                objectMapper.readValue(it.byteStream(), JsonGmtDataLabelResponse::class.java)
                    ?: throw BnppEmptyResponseException(this.serviceName)
            } ?: throw BnppEmptyResponseException(this.serviceName)

            val errorType = globalErrorManager.parseErrorType(rawBody)
            // Unknown means no global error was recognised, so the first result is returned.
            return if (errorType is ErrorType.Unknown) {
                res
            } else {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Resends the same request once, and its body skips the error check.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        retryResponse.body?.let {
                            objectMapper.readValue(it.byteStream(), JsonGmtDataLabelResponse::class.java)
                                ?: throw BnppEmptyResponseException(this.serviceName)
                        } ?: throw BnppEmptyResponseException(this.serviceName)
                    }
                    else -> res
                }
            }
        } catch (e: SocketTimeoutException) {
            // Must come before the IOException catch, because SocketTimeoutException is a subclass
            // of it.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
