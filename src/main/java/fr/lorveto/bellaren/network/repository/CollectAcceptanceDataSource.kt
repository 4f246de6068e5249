/*
 * Sends a collect-acceptance choice (idGcc, idConsentement, checkStatus) as a JSON POST to the
 * service URI and returns the parsed DummyResponse. The response text is also handed to
 * globalErrorManager. If that text maps to a known error and the handler answers SuccessWithRetry,
 * the same request is sent once more and its parsed response replaces the first. Timeouts and
 * other I/O failures are rethrown as the data-source network exceptions, and a missing body or
 * null parse raises BnppEmptyResponseException.
 */
package fr.lorveto.bellaren.network.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonCollectAcceptance
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.android.network.response.DummyResponse
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException

class CollectAcceptanceDataSource : AbstractDataSource<CollectAcceptanceData, DummyResponse>() {
    override fun execute(param: CollectAcceptanceData): DummyResponse {
        // No path or query is added, so the call goes to serviceUri exactly as configured.
        val uri = serviceUri
            .buildUpon()
            .build()

        // The builder is kept unbuilt so the retry branch can build a fresh Request from the same
        // URI and body.
        val request = Request.Builder()
            .setUri(uri)
            .post(
                objectMapper.writeValueAsString(
                    JsonCollectAcceptance(
                        idGcc = param.idGcc,
                        idConsentement = param.idConsentement,
                        checkStatus = param.checkStatus
                    )
                )
                    .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )

        var response: DummyResponse? = null

        try {
            // Runs the call synchronously through OkHttp, wrapped by Firebase Performance tracing.
            val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request.build()))
            checkResponse(httpResponse)
            // Peek so the body text stays available while the response body is parsed below
            val responseBody = httpResponse.peekBody(Long.MAX_VALUE).string()
            val json = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
            response = objectMapper.readValue(json.byteStream(), DummyResponse::class.java)
                ?: throw BnppEmptyResponseException(serviceName)

            // The error check works on the peeked copy because the stream read above has already
            // consumed the real body.
            val errorType = globalErrorManager.parseErrorType(responseBody)
            // Unknown means no global error applies, so the first parsed response is returned
            // unchanged.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Only one retry is made, and its body is not passed through
                        // parseErrorType again.
                        val httpResponse = FirebasePerfOkHttpClient.execute(client.newCall(request.build()))
                        checkResponse(httpResponse)
                        val json = httpResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        response = objectMapper.readValue(json.byteStream(), DummyResponse::class.java)
                            ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay first
            // or timeouts would surface as plain NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }

        return response ?: throw BnppEmptyResponseException(serviceName)
    }
}
