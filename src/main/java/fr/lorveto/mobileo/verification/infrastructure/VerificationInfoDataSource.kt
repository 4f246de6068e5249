/*
 * Fetches the identity details to verify and returns the parsed JSON. It requests the inherited
 * service URI unchanged with a GET and the Media header. The body is deserialized, and the global
 * error manager then inspects a peeked copy of it. On SuccessWithRetry the same request is resent
 * once and its parse replaces the first. Timeout and I/O failures become DataSource network
 * exceptions.
 */
package fr.lorveto.mobileo.verification.infrastructure

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

private const val SERVICE_NAME = "012"

internal class VerificationInfoDataSource(
        private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonMobileoVerificationInfo>(apimMediaHeaderGenerator) {

    override fun getChannel(): String = SERVICE_NAME

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonMobileoVerificationInfo {

        // No query parameters are added, unlike the eligibility source.
        val request = Request.Builder()
                .setUri(serviceUri)
                .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                .get()
                .build()
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->

                checkResponse(response)
                // Buffers a copy of the body so it stays readable for error parsing after
                // deserialization consumes the stream.
                val responseString = response.peekBody(Long.MAX_VALUE).string()
                // Parsed before any global-error check, and a missing body throws
                // BnppEmptyResponseException.
                var parsedResponse: JsonMobileoVerificationInfo = response.body?.byteStream()?.deserialize()
                        ?: throw BnppEmptyResponseException(serviceName)
                val errorType = globalErrorManager.parseErrorType(responseString)
                // With an Unknown error type the first parse is returned as is.
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // The global error handler asks for the request to be sent once more
                        GlobalErrorAction.SuccessWithRetry -> {
                            // A single retry, whose body is not inspected for global errors.
                            val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(retryResponse)
                            parsedResponse = retryResponse.body?.byteStream()?.deserialize()
                                    ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> Unit
                    }
                }
                return parsedResponse
            }
        } catch (e: SocketTimeoutException) {
            // Caught before IOException because it is a subclass of it.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
