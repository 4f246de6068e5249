/*
 * Fetches the operations of one contract over HTTP and deserializes the JSON body into
 * JsonOperationResponse. The raw body text also goes to the global error manager. When that
 * manager reports a known error whose handling answers SuccessWithRetry, the same request is sent
 * once more, and its parsed result replaces the first. Socket timeouts and other I/O failures are
 * rethrown as DataSource exceptions.
 */
package fr.lorveto.lifeinsurance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException

class ContractOperationDataSource(
    private val lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource,
) : ApimDataSource<String, JsonOperationResponse>(
    lifeInsuranceMediaHeaderGenerator
) {

    override fun execute(param: String): JsonOperationResponse {
        val request: Request = Request.Builder()
            .url(serviceUri.toString().replace("{contractId}", param))
            .addHeader("Media", lifeInsuranceMediaHeaderGenerator.getAppCode())
            .get()
            .build()

        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeking copies the whole body without consuming it, so the byte stream read below is
            // still available afterwards.
            val body = response.peekBody(Long.MAX_VALUE).string()
            // A missing body throws BnppEmptyResponseException instead of yielding null.
            var answers = response.body?.byteStream()?.let<InputStream, JsonOperationResponse?> { inp ->
                objectMapper.readValue(inp, JsonOperationResponse::class.java)
            } ?: throw BnppEmptyResponseException(className)

            val errorType = globalErrorManager.parseErrorType(body)
            // Unknown means no recognised error, so the first parsed answers are returned
            // unchanged.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // The global error handler asked for the call to be replayed once
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                        answers = response.body?.byteStream()?.let<InputStream, JsonOperationResponse?> { inp ->
                            objectMapper.readValue(inp, JsonOperationResponse::class.java)
                        } ?: throw BnppEmptyResponseException(className)
                    }

                    else -> {}
                }
            }
            answers
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
    }
}
