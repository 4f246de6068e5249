/*
 * Posts an empty body to the tracking service and parses the reply into
 * JsonInbentaTrackingResponse. The reply text is also handed to the shared global error manager.
 * When that manager answers SuccessWithRetry, the same request is sent once more and its parsed
 * reply is returned instead. Timeouts and other I/O failures are rethrown as the DataSource
 * network exceptions.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class InbentaTrackingDataSource : AbstractDataSource<Unit, JsonInbentaTrackingResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonInbentaTrackingResponse {
        val request = Request.Builder()
                .setUri(serviceUri)
                .post(ByteArray(0).toRequestBody())
                .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeked before the stream is read below, so the same bytes stay available both for
            // Jackson and for error parsing.
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            var body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result = objectMapper.readValue(body.byteStream(), JsonInbentaTrackingResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(bodyString)) {
                is ErrorType.Unknown -> {
                }
                else -> {
                    // Any action other than SuccessWithRetry keeps the first result. The retried
                    // reply is not checked for errors again, so at most one retry happens.
                    when (globalErrorManager.handleError(errorType)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            body = response.body ?: throw BnppEmptyResponseException(serviceName)
                            result = objectMapper.readValue(body.byteStream(), JsonInbentaTrackingResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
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
