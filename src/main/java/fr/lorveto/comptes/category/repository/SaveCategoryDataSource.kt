/*
 * Sends a category save as a JSON POST to the service URI and turns the reply into a save
 * response. The raw reply text is copied first, so the same reply can be both deserialized and
 * checked for a global error. When the error handler answers SuccessWithRetry, the identical
 * request is sent again and the second reply replaces the first. Socket timeouts and other I/O
 * failures are rewrapped as data-source exceptions.
 */
package fr.lorveto.comptes.category.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class SaveCategoryDataSource : AbstractDataSource<BnppSaveCategorieRequestBody, SaveCategorieResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: BnppSaveCategorieRequestBody): SaveCategorieResponse {
        val requestBuilder = Request.Builder().setUri(serviceUri)
        val body = objectMapper.writeValueAsString(param)
            .toRequestBody(JSON_MEDIA_TYPE)
        val request = requestBuilder.post(body).build()
        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            // peekBody copies the body without consuming it, so the stream read below still sees
            // the full content.
            val responseBody = response.peekBody(Long.MAX_VALUE).string()

            val firstBody = response.body ?: throw BnppEmptyResponseException(serviceName)

            var result: SaveCategorieResponse? =
                objectMapper.readValue(firstBody.byteStream(), SaveCategorieResponse::class.java)

            if (result == null) {
                throw BnppEmptyResponseException(serviceName)
            }

            // The error type is parsed from the first reply's text, even when a non-null result
            // was already read from it.
            val errorType = globalErrorManager.parseErrorType(responseBody)

            if (errorType !is ErrorType.Unknown) {
                val globalErrorAction = globalErrorManager.handleError(errorType)

                when (globalErrorAction) {
                    // Send the request once more and use the second response
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The same built request is reused. Only one retry is made, and its reply
                        // is not checked for a global error again.
                        val retryResponse = client.newCall(request).execute()
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), SaveCategorieResponse::class.java)

                        if (result == null) {
                            throw BnppEmptyResponseException(serviceName)
                        }
                    }
                    else -> {}
                }
            }

            return result
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
