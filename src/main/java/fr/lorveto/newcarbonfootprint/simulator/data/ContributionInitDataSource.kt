/*
 * Sends the contribution init request as a JSON POST and returns the parsed init response. The
 * request starts from the ApimDataSource base builder and gets an Accept header, the service URI
 * and the serialized param. The response then takes the same path as the coefficient fetch: check,
 * peek, parse, and at most one retry on SuccessWithRetry.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

public class ContributionInitDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<JsonContributionInitParam, JsonContributionInitResponse>(apimMediaHeaderGenerator) {

    @Throws(DataSource.NetworkException::class, BnppEmptyResponseException::class)
    override fun execute(param: JsonContributionInitParam): JsonContributionInitResponse {
        val requestBuilder: Request.Builder = createRequestBuilder()
        // The param is serialized with the same objectMapper that parses the answer, so its
        // Jackson settings shape both directions.
        val request: Request = requestBuilder
            .addHeader("Accept", "application/json")
            .url(serviceUri.toString())
            .post(
                objectMapper.writeValueAsString(param)
                    .toRequestBody(JSON_MEDIA_TYPE)
            )
            .build()
        return try {
            var response: Response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // The peeked copy leaves the body stream unread so Jackson can consume it next; the
            // string only feeds parseErrorType.
            val body = response.peekBody(Long.MAX_VALUE).string()
            // A missing body raises BnppEmptyResponseException. A Jackson parse error surfaces as
            // DataSource.NetworkException, because Jackson's exceptions are IOExceptions.
            var apiResponse = response.body?.byteStream()?.let {
                objectMapper.readValue(it, JsonContributionInitResponse::class.java)
            } ?: throw BnppEmptyResponseException(serviceName)


            when (val type = globalErrorManager.parseErrorType(body)) {
                is ErrorType.Unknown -> {}
                else -> {
                    when (globalErrorManager.handleError(type)) {
                        // The POST is replayed with the same Request, body included, and the
                        // retried answer is not checked for global errors again.
                        GlobalErrorAction.SuccessWithRetry -> {
                            // Send the call once more and return that answer instead
                            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                            checkResponse(response)
                            apiResponse = response.body?.byteStream()?.let {
                                objectMapper.readValue(it, JsonContributionInitResponse::class.java)
                            } ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> {}
                    }
                }

            }
            return apiResponse
        } catch (e: SocketTimeoutException) {
            // Kept ahead of the IOException catch so that timeouts keep their own exception type.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    companion object {}
}
