/*
 * Posts the JSON-serialised parameters to the service and parses the reply into
 * JsonPaylibAskAFResponse, retrying once if the global error manager asks for it. The raw body is
 * peeked first, so the error manager can inspect it while Jackson still reads the real body.
 * Socket timeouts and other I/O failures are rethrown as the DataSource network exceptions.
 */
package fr.lorveto.bellaren.paylib.activation.repository.askaf

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

class JsonPaylibAskAFDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<JsonPaylibAskAFParams, JsonPaylibAskAFResponse>(
    apimMediaHeaderGenerator
) {
    override fun execute(param: JsonPaylibAskAFParams): JsonPaylibAskAFResponse {

        // The labelled run lets the retry branch return its own parsed response straight out of
        // the block, replacing the first one.
        return try { run executeWithExceptionHandling@{
            val request = createRequestBuilder()
                .setUri(serviceUri)
                .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
                .build()
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies up to Long.MAX_VALUE bytes without consuming the body, so the stream
            // read below still sees the full content.
            val rawResponse = response.peekBody(Long.MAX_VALUE).string()
            val responseBody = response.body ?: throw BnppEmptyResponseException(serviceName)
            val jsonResponse = objectMapper.readValue(responseBody.byteStream(), JsonPaylibAskAFResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)
            // Unknown means no global error was recognised. Any other type goes to handleError,
            // and only SuccessWithRetry resends the same request.
            when (val globalError = globalErrorManager.parseErrorType(rawResponse)) {
                is ErrorType.Unknown -> {
                    // No action. Keep generic error suport
                }
                else -> {
                    when (globalErrorManager.handleError(globalError)) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retried body is parsed without a second global-error check.
                            val secondResponse = client.newCall(request).execute()
                            checkResponse(secondResponse)
                            val secondResponseBody = secondResponse.body ?: throw BnppEmptyResponseException(serviceName)
                            return@executeWithExceptionHandling objectMapper.readValue(
                                secondResponseBody.byteStream(),
                                JsonPaylibAskAFResponse::class.java
                            ) ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {}
                    }
                }
            }
            // Reached when there was no global error or the action was not a retry, so the first
            // parsed response is returned.
            jsonResponse
        } } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // map to NetworkTimeoutException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
