/*
 * Fetches a SupportResponse with a GET whose URL is the base URL plus a codeValeur query parameter
 * taken from the caller's string. The body is peeked as text for the global error manager and
 * streamed separately into the object mapper. A non-Unknown error that the manager handles with
 * SuccessWithRetry makes the same request go out once more, and that reply is returned unchecked.
 * Otherwise the first reply stands. Timeouts and I/O failures surface as the data source's network
 * exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.recommendations.SupportResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class SupportDatasource : AbstractDataSource<String, SupportResponse>() {
    override fun execute(param: String): SupportResponse {
        // Unlike the other requests, the URL comes from buildBaseUrl rather than setUri.
        val request = Request.Builder()
            .get()
            .url(buildBaseUrl()
                .addQueryParameter(PARAM_COD_VALEUR, param)
                .build()
            )
            .build()
        return try {
            // The peek must happen before byteStream consumes the body, so the error manager and
            // the mapper read the same text.
            val res = client.newCall(request).execute().also { checkResponse(it) }.let { response ->
                val jsonResponse = response.peekBody(Long.MAX_VALUE).string()

                // A missing body or one mapped to null throws BnppEmptyResponseException before
                // any error classification.
                val importedResponse: SupportResponse = response.body?.byteStream()?.let {
                    objectMapper.readValue(
                        it,
                        SupportResponse::class.java
                    ) ?: throw BnppEmptyResponseException(serviceName)
                } ?: throw BnppEmptyResponseException(serviceName)

                // An Unknown result means no recognized global error, so the first mapped reply is
                // returned.
                when (val error = globalErrorManager.parseErrorType(jsonResponse)) {
                    is ErrorType.Unknown -> importedResponse
                    else -> {
                        when (globalErrorManager.handleError(error)) {
                            // Replay the same request once and use its result
                            GlobalErrorAction.SuccessWithRetry -> {
                                // The retry replays the identical URL and query; its reply skips
                                // parseErrorType, so execute makes at most two calls.
                                client.newCall(request).execute().also { checkResponse(it) }.run {
                                    body?.byteStream()?.let {
                                        objectMapper.readValue(
                                            it,
                                            SupportResponse::class.java
                                        ) ?: throw BnppEmptyResponseException(serviceName)
                                    } ?: throw BnppEmptyResponseException(serviceName)

                                }
                            }
                            else -> importedResponse
                        }
                    }
                }
            }

            res

        } catch (e: SocketTimeoutException) {
            // This must stay before the IOException clause, since SocketTimeoutException is a
            // subclass of IOException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }

    companion object {
        /**
         * Query parameter name under which execute sends its string argument.
         */
        const val PARAM_COD_VALEUR = "codeValeur"
    }
}
