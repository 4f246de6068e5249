/*
 * Invalidates an event by sending a PUT with an empty body to the service URI, with the
 * "{eventId}" placeholder replaced by the caller's value and brand and client id headers added.
 * The response goes through checkResponse, then its peeked text is checked for a global error. If
 * error handling asks for a retry, the request is sent once more and that second response is
 * parsed. Otherwise the first response is mapped to its deviceAppKey. Socket timeouts and other
 * I/O failures are rethrown as DataSource network exceptions.
 */
package fr.bellaren.gtea.common.gteainvalidate

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.putEmptyBody
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException

class NotificationGteaInvalidateDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val clientId: String,
    private val commercialBrand: String,
) : ApimDataSource<String, JsonNotificationGteaInvalidateResponse>(apimMediaHeaderGenerator) {
    override fun execute(param: String): JsonNotificationGteaInvalidateResponse {
        val requestBuilder = createRequestBuilder()
            .addHeader(PARAM_NAME_COM_BRAND, commercialBrand)
            .addHeader(HEADER_CLIENT_ID, clientId)

        // Only the literal "{eventId}" text is replaced; a URI without it is sent unchanged, and
        // every occurrence is replaced.
        val request = requestBuilder.url(serviceUri.toString().replace(PATH_EVENT_ID, param)).putEmptyBody()
            .build()

        try {
            val response = client.newCall(request).execute()
            checkResponse(response)

            // peekBody copies the body without consuming it, so the lazy mapping below can still
            // stream the same body; Long.MAX_VALUE places no limit on the size of the copy.
            val body = response.peekBody(Long.MAX_VALUE).string()

            // Mapped only when read, after the global error check, since an error payload lacks
            // deviceAppKey.
            val responseBody: JsonNotificationGteaInvalidateResponse by lazy {
                response.body?.let {
                    objectMapper.readValue(it.byteStream(), JsonNotificationGteaInvalidateResponse::class.java)
                } ?: throw BnppEmptyResponseException(serviceName)
            }

            // Unknown means the body matched no global error, which skips the handling below.
            val errorType = globalErrorManager.parseErrorType(body)

            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Replay the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retried response goes through checkResponse only and is not parsed
                        // again for a global error, so any later error is not handled a second
                        // time.
                        return client.newCall(request)
                            .execute()
                            .let {
                                checkResponse(it)
                                it.body?.let { body ->
                                    objectMapper.readValue(
                                        body.byteStream(),
                                        JsonNotificationGteaInvalidateResponse::class.java,
                                    )
                                } ?: throw BnppEmptyResponseException(serviceName)
                            }
                    }

                    else -> {
                        // Nothing to do
                    }
                }
            }
            // Reached when there is no global error or when handling returns any action other than
            // a retry; reading the lazy value here is what maps the body.
            return responseBody
        } catch (e: SocketTimeoutException) {
            // This catch must come before the IOException catch because SocketTimeoutException is
            // an IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {
        private const val PATH_EVENT_ID = "{eventId}"
        private const val PARAM_NAME_COM_BRAND = "CommercialBrand"
        private const val HEADER_CLIENT_ID = "ClientId"
    }
}
