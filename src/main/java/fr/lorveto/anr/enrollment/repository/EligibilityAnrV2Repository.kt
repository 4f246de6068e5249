/*
 * Sends an empty-body JSON POST to serviceUri and deserializes the reply into
 * JsonEligibilityAnrV2Response with objectMapper. The raw reply text is also handed to
 * globalErrorManager. If that manager returns SuccessWithRetry, the same request is sent once more
 * and that reply's body is returned instead. Socket timeouts become
 * DataSource.NetworkTimeoutException and other IOExceptions become DataSource.NetworkException. A
 * missing body or a null parse result throws BnppEmptyResponseException.
 */
package fr.lorveto.anr.enrollment.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.postEmptyBody
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class EligibilityAnrV2Repository :
    AbstractDataSource<Unit,
            JsonEligibilityAnrV2Response>() {

    companion object {}

    override fun execute(param: Unit): JsonEligibilityAnrV2Response {

        val request = Request.Builder()
            .setUri(serviceUri)
            .addHeader("Content-Type", "application/json")
            .postEmptyBody()
            .build()

        return try {

            // call traffic
            var response: Response = client.newCall(request).execute()
            checkResponse(response)

            // peekBody reads a copy without consuming the body, so byteStream below can still read
            // it. This string is used only for global error detection.
            var stringResponse = response.peekBody(Long.MAX_VALUE).string()

            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            var json = objectMapper
                .readValue(
                    responseBody.byteStream(),
                    JsonEligibilityAnrV2Response::class.java
                ) ?: throw BnppEmptyResponseException(serviceName)

            //detect global error
            val globalErrorType = globalErrorManager.parseErrorType(stringResponse)
            // ErrorType.Unknown means no global error was recognised, and the first parsed json is
            // returned as is.
            if (globalErrorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(globalErrorType);
                when (action){
                    // The retry reuses the same built request. Its parsed body replaces json and
                    // is not run through parseErrorType again. Any other action keeps the first
                    // json.
                    GlobalErrorAction.SuccessWithRetry -> {
                        response = client.newCall(request).execute()
                        checkResponse(response)

                        val retryBody = response.body ?: throw BnppEmptyResponseException(serviceName)
                        json = objectMapper
                            .readValue(
                                retryBody.byteStream(),
                                JsonEligibilityAnrV2Response::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }
            
            return json

        } catch (t: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(t)
        } catch (t: IOException) {
            throw DataSource.NetworkException(t)
        }
    }
}
