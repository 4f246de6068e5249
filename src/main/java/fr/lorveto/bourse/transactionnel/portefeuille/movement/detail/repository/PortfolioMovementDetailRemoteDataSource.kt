/*
 * Posts a movement detail request as JSON and parses the reply into a
 * JsonPortfolioMovementDetailResponse. The body text is peeked for the global error manager while
 * the stream is deserialized. A type other than Unknown goes to handleError, which may trigger one
 * resend of the same request, and that reply then replaces the first. Socket timeouts and other IO
 * failures become DataSource network exceptions.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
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

class PortfolioMovementDetailRemoteDataSource :
    AbstractDataSource<JsonPortfolioMovementDetailRequest, JsonPortfolioMovementDetailResponse>() {

    override fun execute(param: JsonPortfolioMovementDetailRequest): JsonPortfolioMovementDetailResponse {
        // Built once so that the retry below can resend this same immutable request.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(param).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        return try {
            val retrofitResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(retrofitResponse)
            // peekBody copies the text without consuming the body, so the stream stays readable
            // for Jackson below.
            val strResponse = retrofitResponse.peekBody(Long.MAX_VALUE).string()
            val response = retrofitResponse.body?.byteStream()
                ?.let { objectMapper.readValue(it, JsonPortfolioMovementDetailResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            // Unknown returns the first response; any other type goes to the global error handler.
            when (val errorType = globalErrorManager.parseErrorType(strResponse)) {
                is ErrorType.Unknown -> response
                else -> {
                    // The global error handler may ask for the same request to be sent once more
                    when (globalErrorManager.handleError(errorType)) {
                        // The retried reply skips parseErrorType, so each execute resends at most
                        // once.
                        GlobalErrorAction.SuccessWithRetry -> FirebasePerfOkHttpClient.execute(client.newCall(request))
                            .let { newRetrofitResponse ->
                                checkResponse(newRetrofitResponse)
                                newRetrofitResponse.body?.byteStream()
                                    ?.let {
                                        objectMapper.readValue(
                                            it,
                                            JsonPortfolioMovementDetailResponse::class.java
                                        )
                                    }
                                    ?: throw BnppEmptyResponseException(serviceName)
                            }
                        else -> response
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this catch must come before the
            // general one.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            // Jackson parse errors extend IOException too, so a malformed body also surfaces as
            // NetworkException.
            throw DataSource.NetworkException(e)
        }
    }
}
