/*
 * Fetches the carbon footprint reduction document with a GET to the service URI and deserializes
 * it with Jackson. The raw body text also goes to the shared global error manager, which may ask
 * for one replay of the request, whose response then replaces the first. Socket timeouts and other
 * I/O failures are rethrown as the data source's own timeout and network exceptions.
 */
package fr.lorveto.carbonfootprint.reduction.repository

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

internal class CarbonReductionRemoteDataSource: AbstractDataSource<Unit, CarbonFootprintReductionJSON>() {
    override fun execute(param: Unit): CarbonFootprintReductionJSON {
        val request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Copies the body text before byteStream consumes it, so the error manager can still
            // read it after deserialization.
            val responseAsString = response.peekBody(Long.MAX_VALUE).string()
            var body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var responseWrapper: CarbonFootprintReductionJSON =
                objectMapper.readValue(body.byteStream(), CarbonFootprintReductionJSON::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)
            // Runs only after deserialization succeeded; a malformed body makes Jackson throw an
            // IOException, which becomes a NetworkException before this check.
            val errorType = globalErrorManager.parseErrorType(responseAsString)
            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                when (action) {
                    // The request is replayed once and the new response is used instead
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        // The replayed body is not passed to the error manager again.
                        body = response.body ?: throw BnppEmptyResponseException(serviceName)
                        responseWrapper = objectMapper.readValue(body.byteStream(), CarbonFootprintReductionJSON::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            return responseWrapper
        } catch (e: SocketTimeoutException) {
            // Caught before IOException because SocketTimeoutException is a subclass of it and
            // would otherwise be reported as a generic network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
