/*
 * Fetches the parameter list with one GET request and deserializes its body into
 * JsonPersonalLoanNonPokaParametersResponse. After the status check passes, the raw body text is
 * also scanned for an error payload. globalErrorManager decides what to do with it, and only
 * SuccessWithRetry triggers a second identical request whose body replaces the first result. I/O
 * failures are rewrapped as DataSource exceptions.
 */
package fr.lorveto.personalloan.nonpoka.profile.parameters.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class NonPokaParametersApiDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<Unit, JsonPersonalLoanNonPokaParametersResponse>(apimMediaHeaderGenerator) {

    /**
     * Takes no input. The request is built once and reused by the retry path, so both calls go to
     * the same URL with the same headers.
     */
    override fun execute(param: Unit): JsonPersonalLoanNonPokaParametersResponse {
        val debugString: String
        val request = withJsonAccept()
            .url(serviceUri.toString())
            .get()
            .build()
        try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)
            // peekBody copies the body without consuming it, so the byte stream below can still be
            // read. The text is kept for the error check.
            debugString = response.peekBody(Long.MAX_VALUE).string()
            // Declared var because the retry branch may replace it. A missing body throws instead
            // of yielding null.
            var result = response.body
                ?.byteStream()
                ?.let { objectMapper.readValue(it, JsonPersonalLoanNonPokaParametersResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            // Catch error in a 200 code response
            val parsedError = globalErrorManager.parseErrorType(debugString)
            // Unknown means no recognised error inside the successful body, so the first result is
            // returned unchanged.
            if (parsedError !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(parsedError)) {
                    // The retried body is parsed directly and never passed to parseErrorType, so
                    // at most one retry happens.
                    GlobalErrorAction.SuccessWithRetry -> {
                        val call = client.newCall(request)
                        val response = FirebasePerfOkHttpClient.execute(call)
                        checkResponse(response)
                        result =
                            response.body
                                ?.byteStream()
                                ?.let {
                                    objectMapper.readValue(it, JsonPersonalLoanNonPokaParametersResponse::class.java)
                                }
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                    }
                }
            }
            return result
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay first
            // to keep timeouts distinct.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            // Also catches Jackson parse failures, because JsonProcessingException extends
            // IOException, so a malformed body surfaces as NetworkException.
            throw DataSource.NetworkException(e)
        }
    }
}
