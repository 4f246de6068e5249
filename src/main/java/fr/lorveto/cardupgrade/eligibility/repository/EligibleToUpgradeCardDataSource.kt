/*
 * Fetches the card-upgrade eligibility response with a GET to the service URI and parses the body
 * with the shared object mapper. The raw body text then goes to the global error manager, and only
 * a SuccessWithRetry action sends the same request once more, replacing the first result. A
 * missing body throws BnppEmptyResponseException, timeouts become NetworkTimeoutException and
 * other I/O failures become NetworkException.
 */
package fr.lorveto.cardupgrade.eligibility.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class EligibleToUpgradeCardDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<Unit, JsonEligibleToUpgradeCardResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonEligibleToUpgradeCardResponse {
        val request: Request = Request.Builder()
            .url(serviceUri.toString())
            .get()
            .build()

        return try {
            var result: JsonEligibleToUpgradeCardResponse
            var responseBodyString: String
            FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->

                checkResponse(response)
                // peekBody copies the body without consuming it, so byteStream can still be read
                // below; Long.MAX_VALUE means no size cap on the copy.
                responseBodyString = response.peekBody(Long.MAX_VALUE).string()

                result = response.body?.let { body ->
                    objectMapper.readValue(body.byteStream(), JsonEligibleToUpgradeCardResponse::class.java)
                } ?: throw BnppEmptyResponseException(serviceName)
            }

            globalErrorManager.parseErrorType(responseBodyString).let { errorType ->
                if (errorType is ErrorType.Unknown) {
                    // An Unknown error type means the body matched no handled global error, so the
                    // first parsed result is returned as is.
                    return@let
                }
                globalErrorManager.handleError(errorType).let { action ->
                    when (action) {
                        // The retry is done once: its body is not passed back to the error
                        // manager, and any other action keeps the first result.
                        GlobalErrorAction.SuccessWithRetry -> {
                            //retry
                            FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->
                                checkResponse(response)
                                result = response.body?.let { body ->
                                    objectMapper.readValue(body.byteStream(), JsonEligibleToUpgradeCardResponse::class.java)
                                } ?: throw BnppEmptyResponseException(serviceName)
                            }
                        }

                        else -> {}
                    }
                }
            }

            result

        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this catch must stay above the
            // IOException one to be reached.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
