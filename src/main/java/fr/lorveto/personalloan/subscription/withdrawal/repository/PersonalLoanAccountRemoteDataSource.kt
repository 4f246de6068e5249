/*
 * Fetches the account list over HTTP for one id, which is substituted into the service URI, and
 * maps the body to JsonPersonalLoanAccountResponse. The body is first checked for a global error.
 * When handling that error asks for a retry, the request is sent once more and that second
 * response is mapped instead. Timeouts and other I/O failures surface as DataSource network
 * exceptions.
 */
package fr.lorveto.personalloan.subscription.withdrawal.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import java.io.IOException
import java.net.SocketTimeoutException

class PersonalLoanAccountRemoteDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : AbstractApiRequest<String, JsonPersonalLoanAccountResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: String): JsonPersonalLoanAccountResponse {
        val request = withJsonAccept()
                .url(serviceUri.toString().replace("{projectId}", param))
                .get()
                .build()
        try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(response)

            // peekBody copies the body without consuming it, so mapJsonFromResponse can still read
            // the original response afterwards.
            val originalPeekBody = response.peekBody(Long.MAX_VALUE).string()

            when (val errorType = globalErrorManager.parseErrorType(originalPeekBody)) {
                is ErrorType.Unknown -> {
                }
                else -> when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same request is sent again and its result replaces the first one
                        response = FirebasePerfOkHttpClient.execute(client.newCall(request)).also { checkResponse(it) }
                    }
                    else -> {
                    }
                }
            }

            return mapJsonFromResponse(response)

        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
