/*
 * Adds uniqueId, tag and env as query parameters to the service URI, runs the request with OkHttp
 * and parses the body into NotationAppearanceResponse with objectMapper. The raw body text also
 * goes to globalErrorManager. If that finds a known error and its handling action is
 * SuccessWithRetry, the same request is sent once more and the second parsed response is returned.
 * A missing body or a null parse result raises BnppEmptyResponseException, and I/O failures are
 * rethrown as DataSource network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.notation.NotationAppearanceParams
import fr.lorveto.bellaren.network.model.bnp.notation.NotationAppearanceResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException

class NotationAppearanceDataSource : AbstractDataSource<NotationAppearanceParams, NotationAppearanceResponse>() {

    companion object

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: NotationAppearanceParams): NotationAppearanceResponse {
        val uri = serviceUri.buildUpon()
                .appendQueryParameter("uniqueId", param.uniqueId)
                .appendQueryParameter("tag", param.tag)
                .appendQueryParameter("env", param.env)
                .build()

        val request = Request.Builder().setUri(uri).build()

        try {
            val okResponse = client.newCall(request).execute()
            checkResponse(okResponse)

            // peekBody copies the body without consuming it, so byteStream() below can still read
            // the full stream; the copied text is what parseErrorType inspects.
            val responseString = okResponse.peekBody(Long.MAX_VALUE).string()
            okResponse.body?.apply {
                val response = objectMapper.readValue(byteStream(), NotationAppearanceResponse::class.java)
                        ?: throw BnppEmptyResponseException(serviceName)

                val errorType = globalErrorManager.parseErrorType(responseString)
                // ErrorType.Unknown means no recognised global error, so the response parsed first
                // is returned unchanged.
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // Send the same request once more and use its response
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The retry reuses the same Request and happens at most once, and its
                            // body is not passed to parseErrorType again.
                            val newResponse = client.newCall(request).execute()
                            checkResponse(newResponse)
                            return newResponse.body?.run {
                                val response2 = objectMapper.readValue(byteStream(), NotationAppearanceResponse::class.java)
                                        ?: throw BnppEmptyResponseException(serviceName)

                                response2
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                            // No problem
                        }
                    }
                }
                return response
            } ?: throw BnppEmptyResponseException(serviceName)

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it must be caught first to
            // surface as a timeout rather than a generic network error.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
