/*
 * Fetches the detailed card list with a body-less GET and returns the parsed
 * ListDetailCardsResponse. It follows the same peek, parse and global error check as the POST data
 * sources, but yields the result as one expression: the retried response on SuccessWithRetry,
 * otherwise the first parse.
 */
package fr.lorveto.card.datasource.okhttp

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.card.model.ListDetailCardsResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Takes Unit because the request carries no parameters.
 */
class ListDetailCardsDataSource : AbstractDataSource<Unit, ListDetailCardsResponse>() {

    companion object

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): ListDetailCardsResponse {
        val request: Request = Request.Builder()
            .setUri(serviceUri)
            .get()
            .build()
        try {
            val response = client.newCall(request).execute()
            checkResponse(response)
            val responseString = response.peekBody(Long.MAX_VALUE).string()
            // Parsed before the error check, so the first body is always deserialized even when a
            // retry replaces it.
            val parsedResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, ListDetailCardsResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)
            // Check global errors
            val errorType = globalErrorManager.parseErrorType(responseString)
            // Unknown error types and actions other than SuccessWithRetry both return
            // parsedResponse.
            return if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val response = client.newCall(request).execute()
                        checkResponse(response)
                        // The second response's body alone is returned, and a missing body throws
                        // even though the first one parsed.
                        response.body?.byteStream()
                            ?.let {
                                objectMapper.readValue(it, ListDetailCardsResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> parsedResponse
                }
            } else {
                parsedResponse
            }
        } catch (e: SocketTimeoutException) {
            // Checked before IOException, its supertype, so timeouts keep their own exception
            // type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
