/*
 * Fetches RAC data with one GET to the service URI and parses the body into
 * JsonPersonalLoanRacResponse. The body text is also passed to globalErrorManager. When its
 * handling answers SuccessWithRetry, the same request is sent again and that parsed body replaces
 * the first result. I/O failures become the data source's network exceptions.
 */
package fr.lorveto.personalloan.rac.repository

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

public class RacRemoteDataSource: AbstractDataSource<Unit, JsonPersonalLoanRacResponse>() {
    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonPersonalLoanRacResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream parsed below still
            // holds the full content.
            val responseText = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result = objectMapper.readValue(body.byteStream(), JsonPersonalLoanRacResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(responseText)
            if (errorType !is ErrorType.Unknown) {
                val errorAction = globalErrorManager.handleError(errorType)
                when(errorAction) {
                    // Only SuccessWithRetry leads to one further call; any other action keeps the
                    // first result.
                    GlobalErrorAction.SuccessWithRetry -> FirebasePerfOkHttpClient.execute(client.newCall(request)).run {
                        checkResponse(this)
                        val retryBody = this.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), JsonPersonalLoanRacResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so its clause must come before the generic
            // one, or timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
