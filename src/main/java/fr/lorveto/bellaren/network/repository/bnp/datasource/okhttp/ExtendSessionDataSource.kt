/*
 * Extends the session by POSTing the base form body from buildFormBody, adding no fields of its
 * own, to the service URI. The reply is parsed into an ExtendSessionResponse, and its raw text is
 * checked by the global error manager. When the handler answers SuccessWithRetry, the identical
 * request is sent a second time and that result is returned. Otherwise the first parsed response
 * is kept.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.extendsession.ExtendSessionResponse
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

class ExtendSessionDataSource : AbstractDataSource<Unit, ExtendSessionResponse>() {
    override fun execute(param: Unit): ExtendSessionResponse {
        val request = Request.Builder().setUri(serviceUri)
            .post(buildFormBody().build())
            .build()

        return try {
            // Inside these inline lambdas, return leaves execute itself, so the when below is the
            // method's result.
            client.newCall(request).executeAndCheck().run {
                getResponseAsString().let { errorRawData ->
                    val extendSessionResponse =
                        body?.byteStream()?.deserialize<ExtendSessionResponse>() ?: throw BnppEmptyResponseException(serviceName)

                    // The request is sent once more when the global error handler asks for a retry
                    return when (val errorType = globalErrorManager.parseErrorType(errorRawData)) {
                        is ErrorType.Unknown -> extendSessionResponse
                        else -> when (globalErrorManager.handleError(errorType)) {
                            // Only this single retry exists, and its body is not re-examined for
                            // errors; if it carries no body, the null falls through to
                            // BnppEmptyResponseException.
                            GlobalErrorAction.SuccessWithRetry -> client.newCall(request).executeAndCheck()
                                .body?.byteStream()?.deserialize<ExtendSessionResponse>()
                            else -> extendSessionResponse
                        }
                    } ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // Timeouts are caught before the broader IOException so callers can tell them apart
            // from other network failures.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
