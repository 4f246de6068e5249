/*
 * Requests a BnpTemplateFingerprintResponse by posting an empty body to the configured service URI
 * and mapping the JSON reply. The body is peeked as text for the global error manager, then
 * consumed by the object mapper. When the error is not Unknown and handling returns
 * SuccessWithRetry, the same empty POST is sent once more and its reply is returned without a
 * second check. Any other action returns the first reply. Socket timeouts and other I/O errors are
 * rethrown as NetworkTimeoutException and NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.fingerprint.template.BnpTemplateFingerprintResponse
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
import okhttp3.RequestBody.Companion.toRequestBody

class TemplateFingerprintDatasource
    : AbstractDataSource<Unit, BnpTemplateFingerprintResponse>() {
    // Unit carries no data; every call sends the same request.
    override fun execute(param: Unit): BnpTemplateFingerprintResponse {

        // OkHttp requires a body for POST, so a zero-length byte array with no media type is
        // supplied.
        val request = Request.Builder().setUri(serviceUri)
            .post(ByteArray(0).toRequestBody())
            .build()

        return try {
            // peekBody reads a copy, leaving the stream for the mapper; reversing these two reads
            // would leave nothing for one of them.
            client.newCall(request).execute().also { checkResponse(it) }.let { response ->
                val jsonResponse = response.peekBody(Long.MAX_VALUE).string()
                // A null body or a body mapped to null throws BnppEmptyResponseException, and this
                // check comes before the global error classification.
                val importedResponse: BnpTemplateFingerprintResponse = response.body?.byteStream()?.let {
                    objectMapper.readValue(
                        it,
                        BnpTemplateFingerprintResponse::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                } ?: throw BnppEmptyResponseException(serviceName)

                // Unknown is treated as no global error and the first reply is returned.
                when (val error = globalErrorManager.parseErrorType(jsonResponse)) {
                    is ErrorType.Unknown -> importedResponse
                    else -> {
                        when (globalErrorManager.handleError(error)) {
                            // Replay the same request once and use its result
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The replay posts the same empty body; its reply is mapped but
                                // not classified again, which caps execute at two calls.
                                client.newCall(request).execute().also { checkResponse(it) }.run {
                                    body?.byteStream()?.let {
                                        objectMapper.readValue(
                                            it,
                                            BnpTemplateFingerprintResponse::class.java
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
            // This clause must precede the IOException one, because SocketTimeoutException extends
            // IOException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
