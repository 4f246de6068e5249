/*
 * Fetches eligibility for one fixed offer and returns the parsed JSON response. A GET request is
 * built on the inherited service URI and run through the Firebase-instrumented OkHttp client. The
 * body is checked and deserialized, and the shared global error manager then decides whether it
 * signals a known error. A SuccessWithRetry verdict sends the same request once more and replaces
 * the result. Timeouts and other I/O failures are rethrown as DataSource network exceptions.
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
/**
 * Sent as the offerId query parameter on every eligibility request.
 */
private const val OFFER_ID = "12000000014007424"

internal class EligibilityDataSource(
        private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<Unit, JsonMobileoEligibilityResponse>(apimMediaHeaderGenerator) {

    /**
     * The same channel value as the verification-info source.
     */
    override fun getChannel(): String = SERVICE_NAME

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonMobileoEligibilityResponse {

        val nextUri = serviceUri.buildUpon()
                .appendQueryParameter("offerId", OFFER_ID)
                .build()

        val request = Request.Builder()
                .setUri(nextUri)
                .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
                .get()
                .build()
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->

                checkResponse(response)
                // Peeking copies the whole body without consuming it, so the error parser below
                // can still read it after deserialization has drained byteStream.
                val responseString = response.peekBody(Long.MAX_VALUE).string()
                // The body is parsed even when it carries a global error, and a missing body
                // throws BnppEmptyResponseException.
                var parsedResponse: JsonMobileoEligibilityResponse = response.body?.byteStream()?.deserialize()
                        ?: throw BnppEmptyResponseException(serviceName)
                val errorType = globalErrorManager.parseErrorType(responseString)
                // Unknown means no global error was recognised, so the first parse is returned
                // unchanged.
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // The global error handler asks for the request to be sent once more
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Only one retry is made, and its body is not checked again for a
                            // global error.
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
            // SocketTimeoutException is a subclass of IOException, so its catch must come first to
            // map to the timeout variant.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
