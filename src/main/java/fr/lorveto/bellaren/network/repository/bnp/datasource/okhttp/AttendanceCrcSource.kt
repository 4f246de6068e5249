/*
 * Fetches attendance data with a GET to serviceUri and maps the JSON body to
 * JsonAttendanceCrcData. The same body text is also handed to globalErrorManager. When that text
 * names a known error and handling returns SuccessWithRetry, the identical request is sent again
 * and its parsed body replaces the first result. Transport failures come out as
 * NetworkTimeoutException for socket timeouts and NetworkException otherwise.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.contact.attendancecrc.JsonAttendanceCrcData
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class AttendanceCrcSource : AbstractDataSource<Unit, JsonAttendanceCrcData>() {

    override fun execute(param: Unit): JsonAttendanceCrcData {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so it must run before byteStream
            // below reads the stream; Long.MAX_VALUE lets the whole body be copied.
            val responseBodyStr = response.peekBody(Long.MAX_VALUE).string()
            var data = response.body?.byteStream()?.let { objectMapper.readValue(it, JsonAttendanceCrcData::class.java)}
                ?: throw BnppEmptyResponseException(serviceName)

            // A recognised global error may ask for the call to be replayed once
            val errorType = globalErrorManager.parseErrorType(responseBodyStr)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // This reply is only checked by checkResponse and parsed; parseErrorType
                        // never sees it.
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        data = response.body?.byteStream()?.let { objectMapper.readValue(it, JsonAttendanceCrcData::class.java) }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }

            data
        } catch (networkException: IOException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be tested here to
            // reach the caller as the distinct timeout type.
            throw if (networkException is SocketTimeoutException) NetworkTimeoutException(networkException) else NetworkException(networkException)
        }
    }
}
