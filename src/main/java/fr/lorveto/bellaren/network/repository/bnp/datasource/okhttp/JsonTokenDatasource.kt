/*
 * Fetches a JsonTokenParentResponse with a GET to the configured service URI, sending the caller's
 * string as the DeviceId header. The reply is peeked as text for the global error manager and
 * streamed separately into the object mapper. When the error is not Unknown and handling answers
 * SuccessWithRetry, the same request, header included, is sent once more and that reply is
 * returned without a second check. Otherwise the first reply is returned. Socket timeouts and
 * other I/O errors are rethrown as NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonTokenParentResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class JsonTokenDatasource
    : AbstractDataSource<String, JsonTokenParentResponse>() {
    // param is the value sent as the DeviceId header; it is not validated here.
    override fun execute(param: String): JsonTokenParentResponse {

        // addHeader appends rather than replaces, so any DeviceId header already set by setUri
        // would be kept alongside this one.
        val request = Request.Builder().setUri(serviceUri)
            .addHeader(DEVICE_ID_HEADER_KEY, param)
            .get().build()

        return try {
            // peekBody must run before byteStream consumes the body; the Long.MAX_VALUE cap keeps
            // the full text for parseErrorType.
            client.newCall(request).execute().also { checkResponse(it) }.let { response ->
                val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
                // A null body or a JSON body mapping to null throws BnppEmptyResponseException,
                // before the global error check.
                val importedResponse: JsonTokenParentResponse = response.body?.byteStream()?.let {
                    objectMapper.readValue(it, JsonTokenParentResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)
                } ?: throw BnppEmptyResponseException(serviceName)

                // Unknown is treated as the absence of a global error.
                when (val error = globalErrorManager.parseErrorType(jsonResponse)) {
                    is ErrorType.Unknown -> importedResponse
                    else -> {
                        when (globalErrorManager.handleError(error)) {
                            // Replay the same request once and use its result
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The replay sends the identical Request object, so the device
                                // header goes out again unchanged.
                                client.newCall(request).execute().also { checkResponse(it) }.run {
                                    body?.byteStream()?.let {
                                        objectMapper.readValue(
                                            it,
                                            JsonTokenParentResponse::class.java
                                        ) ?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)

                                }
                            }
                            else -> importedResponse
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // This clause sits before IOException because SocketTimeoutException is a subclass and
            // would otherwise be caught as a plain I/O error.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object {
        /**
         * Header name used for the device identifier passed to execute.
         */
        private const val DEVICE_ID_HEADER_KEY: String = "DeviceId"
    }
}
