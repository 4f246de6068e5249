/*
 * Requests a transaction for a connection with a POST that has an empty body. The id goes into the
 * path, and brand and notify go in headers. The JSON body is parsed first, then the same raw text
 * is checked for a global error. A recognised error goes to the global error manager, and a
 * SuccessWithRetry action re-sends the identical request once. Any other action keeps the first
 * parsed response. Socket timeouts and other I/O failures are rewrapped as DataSource network
 * exceptions.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

class DemandeTransactionDataSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val brandCode: String,
) : ApimDataSource<DemandeTransactionRequest, JsonDemandeTransactionResponse>(apimMediaHeaderGenerator) {

    companion object {
        private const val CONNECTION_ID = "{id}"
    }

    override fun execute(param: DemandeTransactionRequest): JsonDemandeTransactionResponse {
        val request = createRequestBuilder()
            .url(buildUrl(serviceUri.toString(), param.id))
            .addHeader("brand", brandCode)
            .addHeader("notify", param.notify.toString())
            .post(ByteArray(0).toRequestBody())
            .build()
        return try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the byte stream can still be read
            // for parsing below; the raw text is used only for error detection.
            val raw = response.peekBody(Long.MAX_VALUE).string()
            // Parsing comes before the error check, so the body must deserialize as a transaction
            // response even when it also carries an error.
            val parsedResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(
                    it,
                    JsonDemandeTransactionResponse::class.java
                )
            }
                ?: throw BnppEmptyResponseException(
                    serviceName
                )
            // ErrorType.Unknown is treated as the absence of a global error, and the first parse
            // is returned.
            when (val jsonErrorResponse = globalErrorManager.parseErrorType(raw)) {
                is ErrorType.Unknown -> {
                    parsedResponse
                }
                else -> {
                    val action = globalErrorManager.handleError(jsonErrorResponse)
                    when (action) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Retries exactly once with the same request object, and the retry
                            // body is not checked for a global error again.
                            val retryResponse = client.newCall(request).execute()
                            checkResponse(retryResponse)
                            retryResponse.body?.byteStream()?.let {
                                objectMapper.readValue<JsonDemandeTransactionResponse>(
                                    it,
                                    JsonDemandeTransactionResponse::class.java
                                )
                            }
                                ?: throw BnppEmptyResponseException(
                                    serviceName
                                )
                        }
                        else -> {
                            parsedResponse
                        }
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is caught first because it is itself an IOException;
            // reversing the two catches would send timeouts to NetworkException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    fun buildUrl(originalUrl: String, idConnection: String): String {
        return originalUrl.replace(CONNECTION_ID, idConnection)
    }


}
