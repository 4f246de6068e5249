/*
 * Sends one chatbot request as a JSON POST to serviceUri, with the credentials' authorization
 * header, and parses the reply body into a SmartlyResponse. The raw body text is also handed to
 * the inherited globalErrorManager. If that manager recognises an error type and handling it
 * returns SuccessWithRetry, the identical request is sent once more and its parse is returned
 * instead. The client, object mapper, URI, service name and error manager all come from
 * AbstractDataSource. Socket timeouts and other IO failures are rethrown as the DataSource network
 * exceptions.
 */
package fr.lorveto.smartly.datasource

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.smartly.JsonSmartlyRequest
import fr.lorveto.smartly.SmartlyResponse
import fr.lorveto.smartly.repository.SmartlyCredentials
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SmartlyDataSource(
    private val credentials: SmartlyCredentials,
) : AbstractDataSource<JsonSmartlyRequest, SmartlyResponse>() {

    /**
     * The built Request is kept so that the retry below can resend exactly the same headers and
     * body.
     */
    override fun execute(param: JsonSmartlyRequest): SmartlyResponse {
        val request = Request.Builder()
            .setUri(serviceUri)
            .header("authorization", credentials.authorization)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            // Send request
            var response = client.newCall(request).execute()
            checkResponse(response)

            // object mapper consumes source.
            val responseCopy = response.peekBody(Long.MAX_VALUE).string()

            val responseString = response.body?.byteStream()
                ?: throw BnppEmptyResponseException(serviceName)

            var parsedResponse = objectMapper.readValue(
                responseString,
                SmartlyResponse::class.java
            )
                ?: throw BnppEmptyResponseException(serviceName)

            // ErrorType.Unknown means no global error was recognised, so the first parse is
            // returned unchanged.
            globalErrorManager.parseErrorType(responseCopy).let {
                if (it !is ErrorType.Unknown) {
                    if (globalErrorManager.handleError(it) == GlobalErrorAction.SuccessWithRetry) {
                        // There is only one retry, and its body is not checked by the global error
                        // manager again.
                        response = client.newCall(request).execute()
                        checkResponse(response)

                        parsedResponse = objectMapper.readValue(
                            response.body?.byteStream() ?: throw BnppEmptyResponseException(
                                serviceName
                            ),
                            SmartlyResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                }
            }
            return parsedResponse
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
