/*
 * Fetches the coefficient response with a plain GET and parses it with Jackson. The global error
 * manager then inspects the raw body, and if it answers SuccessWithRetry, the request is sent once
 * more and that second answer is returned. Transport failures are wrapped in DataSource
 * exceptions.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class CoeffContributionDataSource :
    AbstractDataSource<Unit, JsonCoeffContributionResponse>() {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonCoeffContributionResponse {
        val request = Request.Builder().setUri(serviceUri)
            .get()
            .build()
        return try {
            var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the body without consuming it, so the same bytes can still be
            // streamed into Jackson below, and the string is kept for error parsing.
            val body = response.peekBody(Long.MAX_VALUE).string()
            var apiResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonCoeffContributionResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            // Only the first response is inspected. The retried one is returned without another
            // error check, so there is at most one retry.
            when (val type = globalErrorManager.parseErrorType(body)) {
                is ErrorType.Unknown -> {}
                else -> {
                    when (globalErrorManager.handleError(type)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Send the call once more and return that answer instead
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            apiResponse = response.body?.byteStream()?.let {
                                objectMapper.readValue(it, JsonCoeffContributionResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {}
                    }
                }

            }
            return apiResponse
        } catch (e: SocketTimeoutException) {
            // This catch must stay before the IOException one. SocketTimeoutException is an
            // IOException and would otherwise be reported as a generic network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
