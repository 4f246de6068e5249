/*
 * Posts the CGU configuration as JSON, built from the key, date and bank code of the param, and
 * parses the reply into the CGU config response. The reply goes through a status check, a
 * non-consuming peek of the body as text for the global error manager, and a parse of the body
 * stream. When the manager answers SuccessWithRetry, the identical request is sent once more and
 * its parsed body becomes the result; any other action keeps the first parse. Socket timeouts and
 * other I/O errors are rethrown as the data source network exceptions.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.CguConfigJson
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.CguConfigParam
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.JsonBudgetInsightCguConfigResponse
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

class BudgetInsightCguConfigDataSource :
    AbstractDataSource<CguConfigParam, JsonBudgetInsightCguConfigResponse>() {

    override fun execute(param: CguConfigParam): JsonBudgetInsightCguConfigResponse {
        // The param field dateCgu fills the JSON field cguDate; the body is serialized once, and
        // the retry below reuses it through the same request.
        val body = objectMapper.writeValueAsString(
            CguConfigJson(
                cguKey = param.cguKey,
                cguDate = param.dateCgu,
                bankCode = param.bankCode,
            )
        ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(body)
            .build()

        try {
            val call = client.newCall(request)
            val response = FirebasePerfOkHttpClient.execute(call)
            checkResponse(response)

            // Peeking leaves the body unread, so the stream parse below still receives every byte.
            val stringBody = response.peekBody(Long.MAX_VALUE).string()

            val parsedResponse = response.body?.let {
                objectMapper.readValue(
                    it.byteStream(),
                    JsonBudgetInsightCguConfigResponse::class.java
                )
            } ?: throw BnppEmptyResponseException(serviceName)

            var returnValue = parsedResponse

            val errorType = globalErrorManager.parseErrorType(stringBody)
            // For ErrorType.Unknown the handler is not called at all and the first parse is
            // returned.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        val call = client.newCall(request)
                        val response = FirebasePerfOkHttpClient.execute(call)
                        checkResponse(response)
                        val parsedResponse = response.body?.let {
                            objectMapper.readValue(
                                it.byteStream(),
                                JsonBudgetInsightCguConfigResponse::class.java
                            )
                        }
                        returnValue = parsedResponse
                            ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

            return returnValue
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
