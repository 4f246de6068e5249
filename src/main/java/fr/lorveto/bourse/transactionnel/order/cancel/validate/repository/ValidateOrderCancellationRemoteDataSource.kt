/*
 * Posts the cancellation validation request as JSON and maps the reply into a response object. The
 * raw body is also scanned by the shared global error manager. Its resulting action can demand a
 * single resend of the same request, and the second reply then replaces the first. Network
 * failures are rethrown as the DataSource timeout or network exception types.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ValidateOrderCancellationRemoteDataSource :
    AbstractDataSource<JsonValidateOrderCancellationRequest, JsonValidateOrderCancellationResponse>() {

    override fun execute(param: JsonValidateOrderCancellationRequest): JsonValidateOrderCancellationResponse {

        // The request is built once and reused by the retry path, so both calls send the same
        // body.
        val request = Request.Builder().setUri(serviceUri).post(
            objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE)
        ).build()


        return try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).let { response ->
                checkResponse(response)
                // peekBody copies the body without consuming it, so the byte stream below can
                // still be deserialized.
                val responseText = response.peekBody(Long.MAX_VALUE).string()
                var jsonResponse =
                    response.body?.byteStream()?.let { objectMapper.readValue(it, JsonValidateOrderCancellationResponse::class.java) }
                        ?: throw BnppEmptyResponseException(serviceName)

                val actionOfResponse = globalErrorManager.parseErrorType(responseText).let {
                    // An Unknown error type yields a null action, so handleError runs only for
                    // recognized types.
                    if (it is ErrorType.Unknown) null else globalErrorManager.handleError(it)
                }
                // The global error handling may ask for the call to be sent once more
                if (actionOfResponse == GlobalErrorAction.SuccessWithRetry) {
                    // Only one resend happens, and its body is not scanned for global errors
                    // again.
                    FirebasePerfOkHttpClient.execute(client.newCall(request)).let {
                        checkResponse(it)
                        jsonResponse = it.body?.byteStream()
                            ?.let { objectMapper.readValue(it, JsonValidateOrderCancellationResponse::class.java) }
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                }
                jsonResponse
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay above the IOException one, because SocketTimeoutException is a
            // subclass and would otherwise be wrapped as a plain network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
