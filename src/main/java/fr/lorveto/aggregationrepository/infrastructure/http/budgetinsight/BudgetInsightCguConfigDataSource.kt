/*
 * Fetches the Budget Insight terms configuration with a GET on serviceUri and decodes it into
 * JsonBudgetInsightCguConfigResponse. The body text is also handed to globalErrorManager. When
 * that manager recognises an error and returns SuccessWithRetry, the same request is sent once
 * more and the new decode replaces the first one. An empty body or a null decode result throws
 * BnppEmptyResponseException. Timeouts and other I/O errors are wrapped in DataSource exceptions.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.JsonBudgetInsightCguConfigResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class BudgetInsightCguConfigDataSource :
    AbstractDataSource<Unit, JsonBudgetInsightCguConfigResponse>() {

    companion object {}

    /**
     * @throws BnppEmptyResponseException
     * @throws DataSource.NetworkTimeoutException
     * @throws DataSource.NetworkException
     */
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: Unit): JsonBudgetInsightCguConfigResponse {
        val request = Request.Builder().setUri(serviceUri).get().build()
        return try {
            var response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody keeps a buffered text copy of the full body for error parsing while leaving
            // the stream unread for readValue.
            val stringResponse = response.peekBody(Long.MAX_VALUE).string()
            val responseBody =
                (response.body ?: throw BnppEmptyResponseException(serviceName))
            var responseObject: JsonBudgetInsightCguConfigResponse

            responseObject =
                objectMapper.readValue(
                    responseBody.byteStream(),
                    JsonBudgetInsightCguConfigResponse::class.java
                )
                    ?: throw BnppEmptyResponseException(serviceName)

            // ErrorType.Unknown skips the retry logic entirely, and the object decoded from the
            // first response is returned.
            globalErrorManager.parseErrorType(stringResponse).let { errorType ->
                if (errorType !is ErrorType.Unknown) {
                    when (globalErrorManager.handleError(errorType)) {
                        // The single retry reuses the same Request. Its response goes through
                        // checkResponse and decoding but gets no second error parse, so it can
                        // never loop.
                        GlobalErrorAction.SuccessWithRetry -> {
                            // retry
                            response =
                                FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            val responseBody2 = response.body
                                ?: throw BnppEmptyResponseException(serviceName)

                            responseObject =
                                objectMapper.readValue(
                                    responseBody2.byteStream(),
                                    JsonBudgetInsightCguConfigResponse::class.java
                                )
                                    ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {
                        }
                    }
                }
            }

            responseObject
        } catch (exception: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }
}
