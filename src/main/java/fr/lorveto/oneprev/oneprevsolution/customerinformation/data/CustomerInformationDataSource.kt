/*
 * Sends one customer-information request as a JSON POST and returns the parsed response, turning
 * I/O failures into data-source exceptions. execute serializes the param, posts it, and parses the
 * body into the DTO. It then scans the same body text for a global error type; when the error
 * handler answers SuccessWithRetry, the identical request is sent once more and its parsed body
 * replaces the first result. The client, mapper, service URI and error manager are inherited,
 * since none is declared here.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.RequestBody.Companion.toRequestBody

class CustomerInformationDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<OnePrevCustomerInformationRequestParam, JsonOnePrevSolutionCustomerInformationResponse>(
    apimMediaHeaderGenerator
) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: OnePrevCustomerInformationRequestParam): JsonOnePrevSolutionCustomerInformationResponse {
        // Every ’, ', ( and ) anywhere in the serialized JSON, values included, becomes a space
        // before sending, so a name like D'Arc goes out as D Arc.
        val request = createRequestBuilder()
            .addHeader("Accept", "application/json")
            .url(serviceUri.toString())
            .post(
                (objectMapper.writeValueAsString(param))
                    .replace("’", " ").replace("'", " ").replace("(", " ").replace(")", " ")
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )
            .build()

        // SocketTimeoutException is an IOException, so its catch must stay first to surface as a
        // timeout rather than a generic network exception.
        return try {
            client.newCall(request).execute().let { response ->
                checkResponse(response)
                // peekBody copies the body without consuming it, so the bytes can still be
                // streamed into the DTO below and also scanned as text for an error type; it has
                // to run before byteStream is read.
                val content = response.peekBody(Long.MAX_VALUE).string()
                val dto = response.body?.byteStream()?.let { inputStream ->
                    objectMapper.readValue(
                        inputStream,
                        JsonOnePrevSolutionCustomerInformationResponse::class.java
                    )
                } ?: throw BnppEmptyResponseException(serviceName)

                val errorType: ErrorType = globalErrorManager.parseErrorType(content)
                // An Unknown error type means no recognized global error in the body, and the
                // first DTO is returned unchanged.
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // The retried response is parsed but not scanned for an error type again,
                        // so a call makes at most one retry.
                        GlobalErrorAction.SuccessWithRetry -> {
                            client.newCall(request).execute().let {
                                checkResponse(it)
                                it.body?.byteStream()?.let { inputStream ->
                                    objectMapper.readValue(
                                        inputStream, JsonOnePrevSolutionCustomerInformationResponse::class.java
                                    )
                                } ?: throw BnppEmptyResponseException(serviceName)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> dto
                    }
                } else {
                    dto
                }
            }
        } catch (socketTimeOutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(socketTimeOutException)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object
}
