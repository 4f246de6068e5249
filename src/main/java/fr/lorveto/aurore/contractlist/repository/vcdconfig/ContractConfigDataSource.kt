/*
 * Fetches the contract configuration with a GET on the service URI and parses the JSON body into
 * the response DTO. The body is also read as text to look for a reported global error. If such an
 * error is found and handling it asks for a retry, the same request is sent once more and that
 * second body is returned. Timeouts and other I/O failures are rethrown as the data source's
 * network exceptions.
 */
package fr.lorveto.aurore.contractlist.repository.vcdconfig

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Aurore contract configuration [DataSource] implementation.
 *
 * This [DataSource] queries the Aurore contract config endpoint.
 */
class ContractConfigDataSource : AbstractDataSource<Unit, JsonAuroreContractConfigResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonAuroreContractConfigResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()
        return try {
            val firstResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstResponse)
            // peekBody buffers a copy of the whole body, so the text can be checked for a global
            // error after byteStream below has consumed the original.
            val firstResponseBodyString = firstResponse.peekBody(Long.MAX_VALUE).string()
            // A missing body, or JSON that deserializes to null, ends in
            // BnppEmptyResponseException.
            val response = firstResponse.body?.byteStream()
                ?.let { objectMapper.readValue(it, JsonAuroreContractConfigResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            when (val errorType = globalErrorManager.parseErrorType(firstResponseBodyString)) {
                is ErrorType.Unknown -> response
                // Any reported global error is resolved; the call is made once more when a retry is requested
                else -> when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried response is not checked for a global error again.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        retryResponse.body?.byteStream()
                            ?.let { objectMapper.readValue(it, JsonAuroreContractConfigResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> response
                }
            }
        } catch (timeoutException: SocketTimeoutException) {
            // This catch must stay before the IOException one, because SocketTimeoutException is
            // an IOException and would otherwise be wrapped as a plain NetworkException.
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }
}
