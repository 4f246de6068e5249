/*
 * Sends a GET to the data source's serviceUri and maps the JSON body into JsonLivretAInfoResponse,
 * using the client, objectMapper and globalErrorManager from AbstractDataSource. After mapping,
 * the raw body text is checked for a global error. If handling that error returns
 * SuccessWithRetry, the same request is sent once more and its mapping replaces the first. Socket
 * timeouts and other I/O failures are rethrown as the DataSource timeout and network exceptions.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

class LivretAInfoDataSource: AbstractDataSource<Unit, JsonLivretAInfoResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonLivretAInfoResponse {
        val request: Request = Request.Builder().setUri(serviceUri)
                .get()
                .build()

        try {
            var response: Response
            response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so byteStream below can still be
            // read; this copy is what the error parser sees.
            val stringResponse: String = response.peekBody(Long.MAX_VALUE).string()
            var mappedResponse: JsonLivretAInfoResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonLivretAInfoResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(stringResponse)

            if (errorType !is ErrorType.Unknown) {
                val action = globalErrorManager.handleError(errorType)
                // The call is replayed once when the global error handling asks for a retry
                when (action) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried response is mapped but not parsed for errors again, so at
                        // most two calls are made.
                        response = client.newCall(request).execute()
                        checkResponse(response)
                        mappedResponse = response.body?.byteStream()?.let {
                            objectMapper.readValue(it, JsonLivretAInfoResponse::class.java)
                        } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {}
                }
            }

            return mappedResponse

        }
        catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it must be caught before the broader
            // handler below to keep its own timeout type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
