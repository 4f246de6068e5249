/*
 * Fetches the insurance response for one project id over HTTP and turns it into
 * JsonPersonalLoanInsuranceResponseV2. It builds the URL from the inherited serviceUri, runs a GET
 * through the Firebase-instrumented OkHttp client and checks the status. It then lets
 * globalErrorManager inspect a copy of the body, and a SuccessWithRetry action sends the same
 * request once more. Parsing is left to the inherited mapJsonFromResponse, and I/O failures are
 * rethrown as DataSource exceptions.
 */
package fr.lorveto.personalloan.subscription.insurance.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class PersonalLoanInsuranceFetcher(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
) : AbstractApiRequest<String, JsonPersonalLoanInsuranceResponseV2>(apimMediaHeaderGenerator) {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): JsonPersonalLoanInsuranceResponseV2 {
        // Every {projectId} placeholder in the service URI is replaced by param, so a template
        // ending in /{projectId}/insurances with param "42" ends in /42/insurances.
        val url = serviceUri.toString().replace("{projectId}", param)

        val request = withJsonAccept().url(url).get().build()

        return try {
            var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // peekBody copies the bytes without consuming the stream, so mapJsonFromResponse can
            // still read the original body afterwards.
            val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
            // The error check runs on the peeked text before the body is parsed into insurance data.
            val errorType = globalErrorManager.parseErrorType(responseBodyString)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(response)
                    }

                    else -> {
                        // Other actions keep the first response.
                    }
                }
            }
            mapJsonFromResponse(response)
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    companion object
}
