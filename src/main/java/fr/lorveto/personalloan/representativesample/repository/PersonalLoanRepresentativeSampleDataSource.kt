/*
 * Fetches representative samples with a GET to serviceUri and maps the JSON body to
 * JsonPersonalLoanRepresentativeSampleResponse. Before mapping, a peeked copy of the body goes to
 * globalErrorManager. If it names a known global error whose handling returns SuccessWithRetry,
 * the request is sent again and the second response is mapped instead of the first. Timeouts and
 * other I/O failures are rethrown as DataSource exceptions.
 */
package fr.lorveto.personalloan.representativesample.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class PersonalLoanRepresentativeSampleDataSource :
    AbstractDataSource<Unit, JsonPersonalLoanRepresentativeSampleResponse>() {
    override fun execute(param: Unit): JsonPersonalLoanRepresentativeSampleResponse =
        try {
            val call = client.newCall(
                Request.Builder()
                    .url(serviceUri.toString())
                    .get()
                    .build(),
            )
            val response = call.execute()
            checkResponse(response)

            // Peek before mapping, the mapping consumes the body stream
            val bodyString = response.peekBody(Long.MAX_VALUE).string()
            // Mapping runs after the global error check, so a retry is considered before the
            // body is mapped.
            val errorType = globalErrorManager.parseErrorType(bodyString)

            // Some global errors ask for the call to be replayed once
            val result = if (errorType !is ErrorType.Unknown &&
                globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry
            ) {
                // The replay is sent only once, and its body goes straight to mapping without a
                // second global error check.
                val call = client.newCall(
                    Request.Builder()
                        .url(serviceUri.toString())
                        .get()
                        .build(),
                )
                val response = call.execute()
                checkResponse(response)

                mapJsonFromResponse<JsonPersonalLoanRepresentativeSampleResponse>(response)
            } else {
                mapJsonFromResponse<JsonPersonalLoanRepresentativeSampleResponse>(response)
            }
            result
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(
                timeoutException = exception,
            )
        } catch (exception: IOException) {
            throw DataSource.NetworkException(
                e = exception,
            )
        }
}
