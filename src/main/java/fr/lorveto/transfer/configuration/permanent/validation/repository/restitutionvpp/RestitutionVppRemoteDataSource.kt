/*
 * Loads the permanent transfer restitution data with an OkHttp GET on serviceUri and parses it
 * into JsonRestituerVppResponse. execute wraps executeWithRetry, which reads the body and asks the
 * global error manager for an error type. When that manager answers SuccessWithRetry, it sends the
 * same request a second time and keeps that reply instead.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp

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

class RestitutionVppRemoteDataSource :
        AbstractDataSource<Unit, JsonRestituerVppResponse>() {

    override fun execute(param: Unit): JsonRestituerVppResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()

        try {
            return executeWithRetry(request)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    private fun executeWithRetry(request: Request): JsonRestituerVppResponse {
        var call = client.newCall(request)
        var response = FirebasePerfOkHttpClient.execute(call)
        checkResponse(response)
        // peekBody copies the body as text without consuming the stream that objectMapper reads
        // next, so the same payload can also be checked for a global error.
        val body = response.peekBody(Long.MAX_VALUE).string()
        val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
        var jsonFactoryProfileResponse: JsonRestituerVppResponse =
            objectMapper.readValue(responseBody.byteStream(), JsonRestituerVppResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

        val errorType = globalErrorManager.parseErrorType(body)
        if (errorType !is ErrorType.Unknown) {
            // The global error handling may ask for the call to be sent once more
            when (globalErrorManager.handleError(errorType)) {
                // At most one extra call is made, and its reply is not checked for global errors
                // again; any other action keeps the first parsed response.
                GlobalErrorAction.SuccessWithRetry -> {
                    call = client.newCall(request)
                    response = FirebasePerfOkHttpClient.execute(call)

                    checkResponse(response)
                    val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                    jsonFactoryProfileResponse =
                        objectMapper.readValue(retryBody.byteStream(), JsonRestituerVppResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)

                }
                else -> Unit
            }
        }
        return jsonFactoryProfileResponse
    }
}
