/*
 * Fetches account characteristics for an IBAN with a GET request that carries the IBAN as a query
 * parameter, and deserializes the body into CaracteristiqueCommonResponse. After the status check,
 * the body text goes to the global error manager. If its action is SuccessWithRetry, the same
 * request is sent once more and the second parsed body is returned. In every other case the first
 * result is returned. Network failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.comptes.specification.repository.response

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Request

class ThalerAccountDataSource : AbstractDataSource<String, CaracteristiqueCommonResponse>() {
    override fun execute(param: String): CaracteristiqueCommonResponse {
        val request = Request.Builder().url(
            buildBaseUrl()
                .addQueryParameter("iban", param)
                .build()
        ).get().build()

        val objectMapper = this.objectMapper
        var parsingClass = CaracteristiqueCommonResponse::class.java
        // SocketTimeoutException is a subclass of IOException, so its catch must come first or
        // timeouts would be reported as generic network errors.
        return try {
            val firstResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // Check response code
            checkResponse(firstResponse)
            // Keep a copy of the body for the global error check
            val responseAsString = firstResponse.peekBody(Long.MAX_VALUE).string()
            // An absent body throws BnppEmptyResponseException instead of returning null.
            var result = firstResponse.body?.byteStream()?.let {
                objectMapper.readValue(it, parsingClass)
            } ?: throw BnppEmptyResponseException(serviceName)

            when (val errorType = globalErrorManager.parseErrorType(responseAsString)) {
                is ErrorType.Unknown -> result
                else -> when (globalErrorManager.handleError(errorType)) {
                    // The retried response is only status-checked and parsed; its body is not run
                    // through the global error check again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val secondResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        // Check response code
                        checkResponse(secondResponse)
                        result = secondResponse.body?.byteStream()?.let {
                            objectMapper.readValue(it, parsingClass)
                        } ?: throw BnppEmptyResponseException(serviceName)
                        result
                    }
                    else -> result
                }
            }
        } catch (e: SocketTimeoutException) {
            // Wrap into a data source exception
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            // Wrap into a data source exception
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
